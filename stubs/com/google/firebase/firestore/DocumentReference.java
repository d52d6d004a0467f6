// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore; no registry serves
// it here). Only what the project calls: get(), which succeeds with a snapshot of a document that
// does not exist, as there is no database in this build.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot());
    }
}
