// Stand-in for me.aartikov.alligator (not served): extra data a caller passes on to an animation provider.
package me.aartikov.alligator.animations;

public interface AnimationData {
}
