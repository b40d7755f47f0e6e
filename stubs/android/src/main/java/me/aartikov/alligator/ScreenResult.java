// Stand-in for me.aartikov.alligator (not served): a value a screen hands back to the one below it.
package me.aartikov.alligator;

public interface ScreenResult {
}
