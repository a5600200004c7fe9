// Stand-in for Skeleton (not served by any registry): only the members this app calls.
package com.ethanhua.skeleton;

/** Placeholder rows shown while the real content loads. */
public interface SkeletonScreen {
    void hide();
}
