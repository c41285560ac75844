// Stand-in for Firebase Storage's upload TaskSnapshot under its short name: the upload is done.
package com.google.firebase.storage;

public class p_2 {
}
