package app.music.fragments;

import D9.D_2;

import E2.E_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import c8.y_2;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import java.util.List;

import p8.p_2;

@i8.e_2(c = "com.ixronor.mkvvideoplayer.tabMusic.fragments.AllMusicFoldersFragment$onViewCreated$2$1$1", f = "AllMusicFoldersFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveMusicFoldersCoroutine extends i8.h_2 implements p_2 {
    public final LiveData<List<ModelMusic>> data;
    public final AllMusicFoldersFragment fragment;

    public ObserveMusicFoldersCoroutine(LiveData<List<ModelMusic>> liveData, AllMusicFoldersFragment allMusicFoldersFragment, g8.d_2<? super ObserveMusicFoldersCoroutine> completion) {
        super(2, (g8.d_2) completion);
        this.data = liveData;
        this.fragment = allMusicFoldersFragment;
    }

    @Override
    public final g8.d_2<y_2> create(Object value, g8.d_2<?> completion) {
        return (g8.d_2<y_2>) (g8.d_2) new ObserveMusicFoldersCoroutine(this.data, this.fragment, (g8.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ObserveMusicFoldersCoroutine) (Object) create((D_2) scope, (g8.d_2) completion)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Fragment owner = this.fragment;
        h8.a_2 suspended = h8.a_2.COROUTINE_SUSPENDED;
        c8.k_2.b(result);
        try {
            LiveData<List<ModelMusic>> liveData = this.data;
            // A null LiveData registers nothing.
            if (liveData != null) {
                // getViewLifecycleOwner throws when the fragment has no view. The catch swallows
                // that, so no observer is added in that case.
                liveData.e(owner.getViewLifecycleOwner(), new E_2(owner, 8));
            }
        } catch (Exception e) {
        }
        return y_2.a;
    }
}
