// Stand-in for me.aartikov.alligator (not served): the kind of stack change a command made.
package me.aartikov.alligator;

public enum TransitionType {
    FORWARD, BACK, REPLACE, RESET
}
