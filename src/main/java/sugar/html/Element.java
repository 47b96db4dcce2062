/*
 * Anything that can render itself to an HTML string through build().
 */
package sugar.html;

public interface Element {
    String build();
}
