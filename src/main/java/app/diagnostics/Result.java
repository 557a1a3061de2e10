/*
 * Ok and Err implement this type; getValue returns null for Err.
 */
package app.diagnostics;

public interface Result {
    Object getValue();
}
