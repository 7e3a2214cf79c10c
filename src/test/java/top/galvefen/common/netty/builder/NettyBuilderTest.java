/*
 * Binds a server and connects a client on one event-loop thread, both configured through
 * NettyBuilder.option. It checks that SO_BACKLOG reaches the server channel and SO_KEEPALIVE the
 * client channel, and that a client Bootstrap gets no backlog option.
 */
package top.galvefen.common.netty.builder;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import io.netty.bootstrap.*;
import io.netty.channel.*;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.*;

class NettyBuilderTest {

    @Test
    void optionsReachServerAndClientChannels() throws Exception {
        EventLoopGroup group = new NioEventLoopGroup(1);
        try {
            Channel server = NettyBuilder.option(new ServerBootstrap()).group(group).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInboundHandlerAdapter()).bind("localhost", 0).sync().channel();
            assertEquals(32768, server.config().getOption(ChannelOption.SO_BACKLOG));
            Channel client = NettyBuilder.option(new Bootstrap()).group(group).channel(NioSocketChannel.class)
                    .handler(new ChannelInboundHandlerAdapter()).connect(server.localAddress()).sync().channel();
            assertTrue(client.config().getOption(ChannelOption.SO_KEEPALIVE));
            // A Bootstrap's config lists the options set on it, so this checks that backlog is set
            // only for server bootstraps.
            assertFalse(NettyBuilder.option(new Bootstrap()).config().options().containsKey(ChannelOption.SO_BACKLOG));
        } finally {
            // Releases the event-loop thread even when an assertion fails.
            group.shutdownGracefully();
        }
    }
}
