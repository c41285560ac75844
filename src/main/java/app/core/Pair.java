/*
 * Immutable, serializable two-slot value whose equality, hash and text are built from both slots
 * in order.
 */
package app.core;

import app.checks.Checks;

import java.io.Serializable;

public final class Pair implements Serializable {

   public final Object first;
   public final Object second;

   public Pair(Object obj, Object obj2) {
      this.first = obj;
      this.second = obj2;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (!(object instanceof Pair)) {
         return false;
      }
      Pair other = (Pair) object;
      // Both slots must match, in order, so (a, b) and (b, a) are unequal unless a equals b.
      return Checks.areEqual(this.first, other.first) && Checks.areEqual(this.second, other.second);
   }

   @Override
   public final int hashCode() {
      Object obj = this.first;
      int secondHash = 0;
      // The hash is 31 * hash(first) + hash(second), with a null slot counting as 0; for example,
      // hashes 2 and 5 give 62 + 5 = 67.
      int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
      Object obj2 = this.second;
      if (obj2 != null) {
         secondHash = obj2.hashCode();
      }
      return hashCode + secondHash;
   }

   @Override
   public final String toString() {
      return "(" + this.first + ", " + this.second + ')';
   }
}
