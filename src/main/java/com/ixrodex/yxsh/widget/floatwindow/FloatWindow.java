package com.ixrodex.yxsh.widget.floatwindow;

public abstract  class FloatWindow{
    /**
     * Package-private, so only code in this package can dismiss a window; show is open to all.
     */
    abstract void dismiss();
    public abstract void show();

    /**
     * Public way for code outside this package to close the window.
     */
    public void close() {
        dismiss();
    }
}
