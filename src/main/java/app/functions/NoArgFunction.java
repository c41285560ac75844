/*
 * A single-method interface: invoke takes nothing and returns an Object.
 */
package app.functions;

public interface NoArgFunction {
    Object invoke();
}
