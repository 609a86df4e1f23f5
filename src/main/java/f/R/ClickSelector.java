package f.R;

import f.graph.Node;

/**
 * Lets a thread block until the user releases a click on a node. State 0 waits for a node, 1 waits
 * for any click, 2 means idle or done.
 */
public class ClickSelector extends ClickableItem {
    double mouseX;
    double mouseY;
    Node clickedNode;
    boolean dragging;
    private static final int STATE_WAITING_FOR_NODE = 0;
    private static final int STATE_WAITING_FOR_CLICK = 1;
    private static final int STATE_DONE = 2;
    /**
     * Starts done, so a release before any waiting call does nothing.
     */
    private int state = STATE_DONE;

    /**
     * Stores the press position so the release can be checked against it.
     */
    public void mousePressedLeft(double x, double y) {
        this.mouseX = x;
        this.mouseY = y;
    }

    private boolean isWithinClickRadius(double x, double y) {
        double dx = this.mouseX - x;
        double dy = this.mouseY - y;
        // A release within 2 units of the press counts as a click; a drag beyond that is ignored.
        return (dx * dx) + (dy * dy) <= 0.0d || Math.sqrt((dx * dx) + (dy * dy)) < 2.0d;
    }

    private synchronized void resetState() {
        try {
            this.state = STATE_DONE;
            notifyAll();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    public synchronized void mouseReleasedLeft(double x, double y) {
        if (isWithinClickRadius(x, y)) {
            // While waiting for a click any click ends the wait; while waiting for a node only a
            // click that hits a node does.
            switch (this.state) {
                case STATE_WAITING_FOR_NODE:
                    break;
                case STATE_WAITING_FOR_CLICK:
                    resetState();
                    if (DebugFlags.enabled) {
                        break;
                    }
                    return;
                default:
                    return;
            }
            // A click on empty space leaves the state unchanged, so the waiting thread keeps
            // waiting. The hit test is this mouse mode's own (ClickableItem), over the nodes of its
            // view's graph.
            this.clickedNode = hitTest(x, y, 1, true).getHitNode();
            if (this.clickedNode != null) {
                resetState();
            }
        }
    }

    // Blocks until a released click has picked a node.
    public synchronized Node getClickedNode() {
        boolean debug = DebugFlags.enabled;
        // Set to waiting for a node on every call, so a node found in an earlier wait is not
        // returned until a new click completes.
        this.state = STATE_WAITING_FOR_NODE;
        while (this.state != STATE_DONE) {
            try {
                if (debug) {
                    break;
                }
                wait();
            } catch (Exception e) {
                System.out.println(new StringBuffer().append("bummer! getClickedNode. ").append(e).toString());
                if (debug) {
                    break;
                }
                // An interrupt ends the wait with no node and keeps the thread's interrupt status.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return this.clickedNode;
    }

    /**
     * Blocks until the next released click anywhere, whether or not it hits a node.
     */
    public synchronized void waitForClick() {
        boolean debug = DebugFlags.enabled;
        this.state = STATE_WAITING_FOR_CLICK;
        while (this.state != STATE_DONE) {
            try {
                wait();
            } catch (Exception e) {
                e.printStackTrace(System.err);
                if (debug) {
                    break;
                }
                // An interrupt ends the wait and keeps the thread's interrupt status.
                Thread.currentThread().interrupt();
                break;
            }
        }
    }
}
