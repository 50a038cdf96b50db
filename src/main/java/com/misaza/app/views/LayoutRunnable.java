package com.misaza.app.views;

/**
 * Asks a {@link FlowLayout} for a new layout pass on its own (UI) thread.
 */
class LayoutRunnable implements Runnable {
    private final FlowLayout layout;

    LayoutRunnable(FlowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.post(layout::requestLayout);
    }
}
