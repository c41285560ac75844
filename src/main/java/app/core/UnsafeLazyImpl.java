/*
 * Lazily computes and caches a value on the first getValue, with no locking or volatile field.
 */
package app.core;

import app.checks.Checks;
import app.functions.NoArgFunction;

import java.io.Serializable;

public final class UnsafeLazyImpl implements Lazy, Serializable {
   /**
    * Must be assigned before the first getValue, because there is no constructor that sets it.
    */
   public NoArgFunction initializer;
   public Object _value = LazyMarker.UNINITIALIZED;

   @Override
   public final Object getValue() {
      if (this._value == LazyMarker.UNINITIALIZED) {
         NoArgFunction function = this.initializer;
         Checks.checkNotNull(function);
         this._value = function.invoke();
         // Cleared after use; the cached value keeps any later call from reaching it.
         this.initializer = null;
      }
      return this._value;
   }

   @Override
   public final String toString() {
      return this._value != LazyMarker.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
   }
}
