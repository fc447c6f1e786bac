package com.belroren;

import java.util.TimerTask;

/**
 * Ends the hold of a load on the stack once that load has timed out, so later ads are kept on
 * the stack for the next load.
 */
public final class StackClearTask extends TimerTask {
    public final AdStack stack;

    public StackClearTask(AdStack stack) {
        this.stack = stack;
    }

    @Override
    public final void run() {
        stack.owner = null;
    }
}
