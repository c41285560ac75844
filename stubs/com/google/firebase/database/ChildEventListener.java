// Stand-in for Firebase Realtime Database's ChildEventListener: told of each child under the path listened to.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);
}
