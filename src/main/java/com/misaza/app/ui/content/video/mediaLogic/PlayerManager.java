/*
 * Keeps at most one active PlayerController for the whole app. When a different controller is set,
 * the old one is released first, so only one player holds media at a time.
 */
package com.misaza.app.ui.content.video.mediaLogic;

import androidx.annotation.NonNull;

public class PlayerManager {

    private PlayerController controller;

    /**
     * The holder class is loaded on the first getInstance() call, which creates the single
     * instance lazily and safely across threads.
     */
    private static class SingletonHolder {
        static PlayerManager instance = new PlayerManager();
    }

    public static PlayerManager getInstance() {
        return SingletonHolder.instance;
    }

    public PlayerController getController() {
        return controller;
    }

    public void release() {
        if (controller != null) {
            controller.release();
            controller = null;
        }
    }

    public void setController(@NonNull PlayerController controller) {
        // Controllers are compared by toString. PlayerController does not override it, so distinct
        // instances usually differ, and the old one is released. Passing the current instance
        // again keeps it unreleased.
        if (this.controller == null || !this.controller.toString().equals(controller.toString())) {
            release();
        }
        this.controller = controller;
    }

    public void resume() {
        if (controller != null)
            controller.resume();
    }

    private PlayerManager() {
    }
}
