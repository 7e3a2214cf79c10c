/*
 * Applies one set of socket options to either a Netty server or client bootstrap, so both ends get
 * the same buffer sizes and keep-alive. Each overload sets the options on the given bootstrap and
 * returns it, so callers can keep chaining.
 */
package top.galvefen.common.netty.builder;

import io.netty.bootstrap.Bootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelOption;

import top.galvefen.common.netty.protocol.NettyConstant;

public class NettyBuilder {

    public static ServerBootstrap option(ServerBootstrap b) {
        // MAX_BYTES (1024*32 = 32768) serves here both as the accept backlog length and as the
        // send and receive buffer size.
        return b.option(ChannelOption.SO_BACKLOG, NettyConstant.MAX_BYTES)
                .option(ChannelOption.SO_RCVBUF, NettyConstant.MAX_BYTES)
                .option(ChannelOption.SO_SNDBUF, NettyConstant.MAX_BYTES)
                .option(ChannelOption.SO_KEEPALIVE, true);
    }

    /**
     * Mirrors the server overload, without SO_BACKLOG (listening sockets only).
     */
    public static Bootstrap option(Bootstrap b) {
        return b.option(ChannelOption.SO_RCVBUF, NettyConstant.MAX_BYTES)
                .option(ChannelOption.SO_SNDBUF, NettyConstant.MAX_BYTES)
                .option(ChannelOption.SO_KEEPALIVE, true);
    }


}
