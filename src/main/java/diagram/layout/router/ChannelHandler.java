package diagram.layout.router;

import diagram.base.Graph;

/**
 * Links the channel nodes (one per edge) of segments of different edges that run together, with the rule
 * of {@link OverlapHandler}; a component of the channel graph is then a set of edges sharing a bus.
 */
class ChannelHandler extends OverlapHandler {

  ChannelHandler(final Graph channel) {
    // Passes no router, only the channel graph.
    super(null, channel);
  }
}
