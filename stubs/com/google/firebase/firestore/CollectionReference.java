// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore; no registry
// serves it here). Only what the project calls: document().
package com.google.firebase.firestore;

public final class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }
}
