package com.belroren;

import java.util.TimerTask;

/**
 * Drops the ads kept on the stack once the load that owned it has timed out.
 */
public final class StackClearTask extends TimerTask {
    public final AdStack stack;

    public StackClearTask(AdStack stack) {
        this.stack = stack;
    }

    @Override
    public final void run() {
        stack.clear();
    }
}
