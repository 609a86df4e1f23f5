package f.R;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;

/**
 * A drag source of realizers: it remembers the realizer whose drag is under way until that drag
 * ends.
 */
class RealizerDragSource {
    private DebugFlags dragged;

    /**
     * Starts dragging a realizer with the given data from a recognised drag gesture.
     */
    void startDrag(DragGestureEvent dge, DebugFlags realizer, Transferable data) {
        // Kept until the drag ends.
        this.dragged = realizer;
        // A null cursor lets the drag system pick its default drag cursor.
        dge.startDrag(null, data, new DragEndHandler(this, realizer));
    }

    static DebugFlags getDragged(RealizerDragSource dragSource) {
        return dragSource.dragged;
    }

    static void setDragged(RealizerDragSource dragSource, DebugFlags realizer) {
        dragSource.dragged = realizer;
    }
}
