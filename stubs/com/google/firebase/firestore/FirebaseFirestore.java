// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore; no registry serves
// it here). Only what the project calls: getInstance() and collection(). There is no database in
// this build, so every document read finds no document (the house-ad read finds no ad).
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
