// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore; no registry serves
// it here). Every snapshot in this build is of a missing document: exists() is false and
// toObject() gives null, as in Firestore for a missing document.
package com.google.firebase.firestore;

public final class DocumentSnapshot {
    DocumentSnapshot() {
    }

    public boolean exists() {
        return false;
    }

    public <T> T toObject(Class<T> valueType) {
        return null;
    }
}
