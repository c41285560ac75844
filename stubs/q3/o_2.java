// Stand-in for Cloud Firestore's exception type under its short name (the in-memory store raises none).
package q3;

public class o_2 extends Exception {
}
