/*
 * Routes callbacks from several unrelated sources through one object. The three untyped fields
 * hold different types depending on the constructor used. The roles are: forwarding custom-event
 * ad callbacks to a MediationInterstitialListener, turning AppLovin load results into a
 * Continuation result, storing the install referrer in preferences, transforming drawables by
 * their content, posting a Task once a pending set empties, and n, which hands a Class to a helper
 * picked by reflection probing. Each method casts the fields to the types it needs, so it only
 * works on an instance built with matching objects; otherwise the cast throws ClassCastException.
 * The fields are final, but release mutates the HashSet one of them holds.
 */
package ads.interstitial;

import analytics.AdTracker;
import app.premium.ReferrerStore;
import app.premium.DelegatingAdapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.engine.Options;

import bitmap.BitmapResource;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.gson.internal.f_2;
import com.google.gson.internal.h_2;
import com.google.gson.internal.k_2;
import com.google.gson.internal.l_2;
import com.zipoapps.premiumhelper.util.Result;

import core.UnitValue;

import coroutines.Continuation;

import resources.Resource;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashSet;

import logging.Logger;

import pool.BitmapPool;

import tasks.Task;

import transform.Transformation;

public final class InterstitialAdWrapper implements CustomEventInterstitialListener,f_2,InstallReferrerStateListener,Transformation,MaxAdListener {
/**
 * These three fields hold whatever each constructor assigns; only the casts in the method that
 * reads a field fix its type.
 */
public final Object adapter;
public final Object listener;
public final Object delegate;

/**
 * The first adapter goes to adapter, which onAdLoaded() reports as the source; the second goes to
 * delegate, which the other forwarding callbacks report.
 */
public InterstitialAdWrapper(CustomEventAdapter customEventAdapter,CustomEventAdapter listener,MediationInterstitialListener mediationInterstitialListener){
this.adapter=customEventAdapter;
this.delegate=listener;
this.listener=mediationInterstitialListener;
}
/**
 * Argument order is delegate, adapter, listener, unlike the field order; the AppLovin callbacks
 * expect (Continuation, MaxInterstitialAd, Activity), onInstallReferrerSetupFinished expects
 * (InstallReferrerClient, DelegatingAdapter, Continuation), and transform expects (BitmapPool,
 * bitmap transformer, drawable transformer).
 */
public InterstitialAdWrapper(Object obj,Object obj2,Object obj3){
this.delegate=obj;
this.adapter=obj2;
this.listener=obj3;
}
/**
 * Builds the form used by release: an empty HashSet in listener and a Handler on the main looper
 * in delegate, so the posted Task runs on the main thread whichever thread calls release.
 */
public InterstitialAdWrapper(com.android.billingclient.api.c_2 v){
Handler handler=new Handler(Looper.getMainLooper());
this.adapter=v;
this.listener=new HashSet();
this.delegate=handler;
}
/**
 * Keeps the Class for n; the Type is used only in n's error message.
 */
public InterstitialAdWrapper(Class<?> cls,Type type){
l_2 unsafeAllocatorCreate;
this.adapter=cls;
this.listener=type;
// Use the first instance allocator this runtime supports
try{
Class<?> cls2=Class.forName("sun.misc.Unsafe");
Field declaredField=cls2.getDeclaredField("theUnsafe");
declaredField.setAccessible(true);
Object obj=declaredField.get(null);
Method method=cls2.getMethod("allocateInstance",Class.class);
unsafeAllocatorCreate=new h_2(method,obj);
}catch(Exception unused){
try{
// This branch runs only if the Unsafe lookup threw; it asks getConstructorId once, for Object, and
// keeps that int with the newInstance method.
Method declaredMethod=ObjectStreamClass.class.getDeclaredMethod("getConstructorId",Class.class);
declaredMethod.setAccessible(true);
int iIntValue=((Integer)declaredMethod.invoke(null,Object.class)).intValue();
Method declaredMethod2=ObjectStreamClass.class.getDeclaredMethod("newInstance",Class.class,Integer.TYPE);
declaredMethod2.setAccessible(true);
unsafeAllocatorCreate=new com.google.gson.internal.i_2(iIntValue,declaredMethod2);
}catch(Exception unused2){
try{
Method declaredMethod3=ObjectInputStream.class.getDeclaredMethod("newInstance",Class.class,Class.class);
declaredMethod3.setAccessible(true);
unsafeAllocatorCreate=new com.google.gson.internal.j_2(declaredMethod3);
}catch(Exception unused3){
// Reached only when all three reflective lookups threw; this fallback uses no reflection.
unsafeAllocatorCreate=new k_2();
}
}
}
this.delegate=unsafeAllocatorCreate;
}
@Override
public void onAdClicked() {
// Each forwarding callback passes a fixed message to zzbzr.zze and then hands the event to the
// MediationInterstitialListener in listener, with delegate as the source adapter.
zzbzr.zze("Custom event adapter called onAdClicked.");
((MediationInterstitialListener)this.listener).onAdClicked((CustomEventAdapter)this.delegate);
}
@Override
public void onAdClosed() {
zzbzr.zze("Custom event adapter called onAdClosed.");
((MediationInterstitialListener)this.listener).onAdClosed((CustomEventAdapter)this.delegate);
}
@Override
public void onAdDisplayFailed(MaxAd maxAd,MaxError maxError){
// Only logs; no continuation is resumed here.
Logger.Tree tagT=Logger.tag("PremiumHelper");
StringBuilder sbT=new StringBuilder("AppLovinInterstitialProvider.onAdDisplayFailed(): ");
sbT.append((Object)maxError);
tagT.e(sbT.toString());
}
@Override
public void onAdDisplayed(MaxAd maxAd) {
}
@Override
public void onAdFailedToLoad(int i) {
zzbzr.zze("Custom event adapter called onFailedToReceiveAd.");
((MediationInterstitialListener)this.listener).onAdFailedToLoad((CustomEventAdapter)this.delegate,i);
}
@Override
public void onAdHidden(MaxAd maxAd) {
}
@Override
public void onAdLeftApplication() {
zzbzr.zze("Custom event adapter called onAdLeftApplication.");
((MediationInterstitialListener)this.listener).onAdLeftApplication((CustomEventAdapter)this.delegate);
}
@Override
public void onAdLoadFailed(String str,MaxError maxError){
Logger.Tree tagT=Logger.tag("PremiumHelper");
StringBuilder sbT=new StringBuilder("AppLovinInterstitialProvider: Failed to load ");
sbT.append((Object)maxError);
tagT.e(sbT.toString());
// Needs listener to be an Activity; the tracked message is null when maxError is null.
AdTracker.trackAdFailure((Activity)this.listener,"interstitial",maxError!=null?maxError.getMessage():null);
Continuation continuation = (Continuation) this.delegate;
// Resumes only while isActive() is true; otherwise the failure is just logged and tracked.
if(continuation.isActive()){
StringBuilder sbT2=new StringBuilder("AppLovinInterstitialProvider: Can't load ad. Error code: ");
sbT2.append(maxError!=null?Integer.valueOf(maxError.getCode()):null);
sbT2.append(" Message - ");
sbT2.append(maxError!=null?maxError.getMessage():null);
// With a null maxError the message reads "Can't load ad. Error code: null Message - null".
continuation.resumeWith(new Result.Failure(new IllegalStateException(sbT2.toString())));
}
}
@Override
public void onAdLoaded() {
// This forwarding callback reports adapter, not delegate, as the source.
zzbzr.zze("Custom event adapter called onReceivedAd.");
((MediationInterstitialListener)this.listener).onAdLoaded((CustomEventAdapter)this.adapter);
}
@Override
public void onAdOpened() {
zzbzr.zze("Custom event adapter called onAdOpened.");
((MediationInterstitialListener)this.listener).onAdOpened((CustomEventAdapter)this.delegate);
}
@Override
public void onInstallReferrerServiceDisconnected() {
}
@Override
public void onInstallReferrerSetupFinished(int i){
Continuation continuation=(Continuation) this.listener;
InstallReferrerClient installReferrerClient=(InstallReferrerClient) this.delegate;
try{
// Code 0 is InstallReferrerResponse.OK; any other code resumes with an empty string rather than a
// failure.
if(i==0){
String installReferrer=installReferrerClient.getInstallReferrer().getInstallReferrer();
// The referrer is written to the ReferrerStore's preferences before the continuation check, so it
// is saved even when nothing is waiting.
ReferrerStore referrerStore=(ReferrerStore) ((DelegatingAdapter) this.adapter).source;
SharedPreferences.Editor editorEdit=referrerStore.preferences.edit();
editorEdit.putString("install_referrer",installReferrer);
editorEdit.apply();
Logger.Tree tagT=Logger.tag("PremiumHelper");
StringBuilder sbT2=new StringBuilder("Install referrer: ");
sbT2.append(installReferrer);
tagT.i(sbT2.toString());
if(continuation.isActive()){
continuation.resumeWith(installReferrer);
}
}else if(continuation.isActive()){
continuation.resumeWith("");
}
}catch(RemoteException unused){
if(continuation.isActive()){
continuation.resumeWith("");
}
// The connection is closed here because this early return skips the endConnection call below.
try{
installReferrerClient.endConnection();
}catch(Throwable unused3){
}
return;
}
try{
// Any Throwable from ending the connection is ignored, so this method does not throw from
// endConnection.
installReferrerClient.endConnection();
}catch(Throwable unused2){
}
}
@Override
public Resource transform(Resource resource,Options options){
// A BitmapDrawable's Bitmap is wrapped with the pool in delegate and given to the transformer in
// adapter; an AnimatedDrawable resource goes as is to the transformer in listener; any other
// content yields null.
Object obj=resource.get();
if(obj instanceof BitmapDrawable){
BitmapResource bitmapResourceCreate=BitmapResource.create(((BitmapDrawable)obj).getBitmap(),(BitmapPool)this.delegate);
return((transform.BitmapTransformer)this.adapter).transform(bitmapResourceCreate,options);
}else if(obj instanceof drawable.AnimatedDrawable){
return((drawabletransform.DrawableTransformer)this.listener).transform(resource,options);
}else{
return null;
}
}
// Once the last pending item is removed, post the task to the main thread
public void release(Object obj){
HashSet hashSet=(HashSet)this.listener;
// The size check runs on every call, even when obj was absent, so with the set already empty each
// call posts another Task.
hashSet.remove(obj);
if(hashSet.size()==0){
Task task=new Task(this);
Handler handler=(Handler)this.delegate;
handler.post(task);
}
}
@Override
public Object n(){
try{
return((l_2)this.delegate).b((Class)this.adapter);
}catch(Exception e){
StringBuilder sbT=new StringBuilder("Unable to invoke no-args constructor for ");
sbT.append((Type)this.listener);
sbT.append(". Registering an InstanceCreator with Gson for this type may fix this problem.");
throw new RuntimeException(sbT.toString(),e);
}
}
@Override
public void onAdClicked(MaxAd maxAd) {}
@Override
public void onAdFailedToLoad(AdError adError) {
zzbzr.zze("Custom event adapter called onFailedToReceiveAd.");
((MediationInterstitialListener)this.listener).onAdFailedToLoad((CustomEventAdapter)this.delegate,adError);
}
@Override
public void onAdLoaded(MaxAd maxAd){
Logger.Tree tagT=Logger.tag("PremiumHelper");
StringBuilder sbT=new StringBuilder("AppLovinInterstitialProvider: loaded ad ID ");
UnitValue unitValue=null;
// Logs the DSP id, or "null" when maxAd is null.
sbT.append(maxAd!=null?maxAd.getDspId():null);
tagT.i(sbT.toString());
Continuation continuation = (Continuation) this.delegate;
if(continuation.isActive()){
// unitValue stays null only when maxAd is null, turning a null ad into a failure; a non-null ad
// resumes with the MaxInterstitialAd in adapter, not the MaxAd itself.
if(maxAd!=null){
continuation.resumeWith(new Result.Success<>((MaxInterstitialAd)this.adapter));
unitValue=UnitValue.INSTANCE;
}
if(unitValue ==null){
continuation.resumeWith(new Result.Failure(new IllegalStateException("AppLovinInterstitialProvider: The ad is empty !")));
}
}
}
}
