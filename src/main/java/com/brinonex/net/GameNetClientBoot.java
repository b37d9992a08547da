/*
 * Connects a game client to a gateway over TCP with Netty, using the host, port, token and RSA key
 * from a NetGatewayInfo stored in a fresh GameClientConfig. init stops any previous event loop,
 * builds a one-thread bootstrap whose pipeline frames, decodes and dispatches inbound messages,
 * and then starts an asynchronous connect. When that connect completes on the current channel, the
 * listener sends a ConfirmMesgRequest carrying the gateway token and then calls sendPushRequestMsg
 * with the stored id. stop clears the channel, group and bootstrap fields before closing them, so
 * doConnect does nothing until init runs again.
 */
package com.brinonex.net;

import com.brinonex.config.GameClientConfig;
import com.brinonex.net.handler.DispatchGameMessageHandler;
import com.brinonex.net.handler.codec.DecodeHandler;
import com.brinonex.net.handler.codec.EncodeHandler;
import com.brinonex.net.handler.codec.ResponseHandler;
import com.brinonex.net.message.request.ConfirmMesgRequest;
import com.brinonex.net.service.DispatchGameMessageService;
import com.brinonex.net.service.GameMessageService;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

public class GameNetClientBoot {

    /**
     * Built once per init and reused by doConnect, so a reconnect needs no new pipeline setup;
     * null before init and after stop.
     */
    private Bootstrap bootstrap;
    private EventLoopGroup eventGroup;
    private GameClientConfig gameClientConfig;
    private GameMessageService gameMessageService;
    private DispatchGameMessageService dispatchGameMessageService;
    /**
     * Set as soon as a connect starts, before it completes, so the listener can tell whether a
     * finished future belongs to the latest attempt.
     */
    private Channel channel;
    private OnServiceListener mOnServiceListener;
    /**
     * 是否正在停止
     */
    private boolean isStopping;


    static {
        // Keeps any Netty machine id already configured and sets a fixed one only when the
        // property is absent or empty; any Throwable, such as a refused property access, is
        // ignored.
        try {
            String key = "io.netty.machineId";
            String node = System.getProperty(key);
            if (node == null || node.isEmpty()) {
                System.setProperty(key, "0:0:0:0:0:1");
            }
        } catch (Throwable t) {
        }
    }

    //设置服务监听
    public void setServiceListener(OnServiceListener onServiceListener) {
        mOnServiceListener = onServiceListener;
    }

    public OnServiceListener getServiceListener() {
        return mOnServiceListener;
    }


    /**
     * Calling init again first stops the running connection. With null input only a blank config
     * is stored and nothing connects, because bootstrap is still null and doConnect returns early.
     */
    public void init(NetGatewayInfo netGatewayInfo) {
        if (eventGroup != null) {
            stop();
        }
        this.gameClientConfig = new GameClientConfig();
        if (netGatewayInfo == null) {
            return;
        }
        this.gameClientConfig.setDefaultGameGatewayHost(netGatewayInfo.ip);
        this.gameClientConfig.setDefaultGameGatewayPort(netGatewayInfo.port);
        this.gameClientConfig.setGatewayToken(netGatewayInfo.token);
        this.gameClientConfig.setRsaPrivateKey(netGatewayInfo.rsaPrivateKey);

        this.gameMessageService = GameMessageService.getInstance();
        this.dispatchGameMessageService = DispatchGameMessageService.getInstance();
        gameClientConfig.setBoot(this);
        onRequest();
    }

    private void onRequest() {
        // One event-loop thread runs every I/O event and handler callback of the channel.
        this.eventGroup = new NioEventLoopGroup(1);
        bootstrap = new Bootstrap();
        bootstrap.channel(NioSocketChannel.class)
                .group(eventGroup);
        bootstrap.option(ChannelOption.TCP_NODELAY, true);
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true); //支持TCP长连接
        bootstrap.option(ChannelOption.SO_TIMEOUT, 20); //SO_TIMEOUT 设为20毫秒
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) throws Exception {
                // The frame decoder reads a 4-byte length at offset 0 that counts the whole frame
                // including itself (adjustment -4) and strips nothing, so DecodeHandler reads that
                // length again; a value of 29 is exactly the fixed header with no body, and frames
                // above 4 MiB are rejected.
                ch.pipeline()
                        .addLast("EncodeHandler", new EncodeHandler(gameClientConfig))
                        .addLast(new LengthFieldBasedFrameDecoder(4 * 1024 * 1024,
                                0, 4, -4, 0))
                        .addLast("DecodeHandler", new DecodeHandler())
                        .addLast("responseHandler", new ResponseHandler(gameMessageService))
                        .addLast(new DispatchGameMessageHandler(dispatchGameMessageService, gameClientConfig));
            }
        });
        this.doConnect();
    }

    public void doConnect() {
        try {
            if (this.bootstrap == null || this.gameClientConfig == null) {
                return;
            }
            // connect returns at once; the outcome is only seen in channelFutureListener, and
            // exceptions thrown here are only printed.
            ChannelFuture channelFuture = this.bootstrap
                    .connect(new InetSocketAddress(this.gameClientConfig.getDefaultGameGatewayHost(), this.gameClientConfig.getDefaultGameGatewayPort()));
            channel = channelFuture.channel();
            channelFuture.addListener(channelFutureListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isOpenChannel() {
        // False with no attempt yet, while still connecting, after stop, or once the connection
        // has closed.
        return channel != null && channel.isActive();
    }

    public void sendMessage(Object message) {
        // Writes through the latest channel with no null or active check; the field is null before
        // init connects and after stop().
        this.channel.writeAndFlush(message);
    }

    /**
     * 记录待推送的消息ID
     */
    public void sendPushRequestMsg(int msgId) {
        mMsgId = msgId;
        isOpenChannel();
    }
    /**
     * Stays -1 until a caller records an id; a successful connect passes the current value back
     * into sendPushRequestMsg.
     */
    private int mMsgId = -1;

    /**
     * 连接结果监听
     */
    private ChannelFutureListener channelFutureListener = new ChannelFutureListener() {
        @Override
        public void operationComplete(ChannelFuture future) throws Exception {
            Channel channelFutureLis = future.channel();
            // Ignores failed attempts, futures of a channel replaced by a later doConnect or
            // cleared by stop(), and channels that are already inactive.
            if (future.isSuccess() && channelFutureLis != null && channelFutureLis == channel && channelFutureLis.isActive()) {
                //如果成功
                //发送确认登陆的消息
                ConfirmMesgRequest confirmMesgRequest = new ConfirmMesgRequest();
                // The token confirmation is written before the push attempt, so it goes out first
                // on the new connection.
                confirmMesgRequest.getBodyObj().setToken(gameClientConfig.getGatewayToken());
                channelFutureLis.writeAndFlush(confirmMesgRequest);
                //尝试推送
                sendPushRequestMsg(mMsgId);

            }
        }
    };

    /**
     * 关闭此组件
     * 关闭连接 / 关闭线程组
     */
    public void stop() {
        // Guards against re-entry while a stop is running; the flag is cleared in finally so later
        // stops still work.
        if (isStopping) {
            return;
        }
        isStopping = true;
        final Channel channel = this.channel;
        final EventLoopGroup eventGroup = this.eventGroup;
        // Fields are cleared before closing, so isOpenChannel reports false and doConnect returns
        // at once even if close or shutdown throws.
        this.channel = null;
        this.eventGroup = null;
        bootstrap = null;
        try {
            if (channel != null)
                channel.close();     //关闭连接
            if (eventGroup != null) {
                if (!eventGroup.isShutdown()) {
                    // Zero quiet period and at most five seconds for shutdown; the call does not
                    // wait for the group to terminate.
                    eventGroup.shutdownGracefully(0, 5, TimeUnit.SECONDS);  //优雅关闭，设置超时时间
                }
            }
        } finally {
            isStopping = false;
        }

    }
}
