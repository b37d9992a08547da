/*
 * Turns each length-delimited frame into a GameMessagePackage: it reads a fixed 29-byte header,
 * AES-decodes the body when a key is set and the message id is not 1, decompresses it when
 * flagged, and passes the package to the next inbound handler.
 */
package com.brinonex.net.handler.codec;

import com.brinonex.common.utils.AesUtil;
import com.brinonex.common.utils.CompressUtil;
import com.brinonex.net.message.GameMessageHeader;
import com.brinonex.net.message.GameMessagePackage;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.ReferenceCountUtil;

public class DecodeHandler extends ChannelInboundHandlerAdapter {


    /**
     * Null means bodies are passed on without AES decoding.
     */
    private String aesScreteKey;

    public void setAesScreteKey(String aesScreteKey) {
        this.aesScreteKey = aesScreteKey;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        ByteBuf byteBuf = (ByteBuf) msg;
        try {
            // The length field left in place by the frame decoder counts the whole frame, so it
            // becomes the header's message size.
            int frameSize = byteBuf.readInt();
            int clientSeqId = byteBuf.readInt();
            int messageId = byteBuf.readInt();
            long serverSendTime = byteBuf.readLong();
            int version = byteBuf.readInt();
            byte isCompress = byteBuf.readByte();
            int statusCode = byteBuf.readInt();
            byte[] bytes = null;
            // A non-zero status or an empty body leaves the body null, while the status is still
            // passed on as the error code.
            if (statusCode == 0 && byteBuf.readableBytes() > 0) {
                bytes = new byte[byteBuf.readableBytes()];
                byteBuf.readBytes(bytes);
                // 消息ID为1的消息体不解密
                if (aesScreteKey != null && messageId != 1) {
                    bytes = AesUtil.decode(aesScreteKey, bytes);
                }
                // Decompression runs after decryption, so the body on the wire is the encrypted
                // form of the compressed data.
                if (isCompress == 1) {
                    bytes = CompressUtil.decompress(bytes);
                }
            }

            GameMessageHeader header = new GameMessageHeader();
            header.setClientSeqId(clientSeqId);
            header.setErrorCode(statusCode);
            header.setMessageId(messageId);
            header.setServerSendTime(serverSendTime);
            header.setVersion(version);
            header.setMessageSize(frameSize);

            GameMessagePackage gameMessagePackage = new GameMessagePackage();
            gameMessagePackage.setHeader(header);
            gameMessagePackage.setBody(bytes);
            ctx.fireChannelRead(gameMessagePackage);
        } finally {
            // The frame is consumed here and released even when decoding throws; the body was
            // copied into an array, so the forwarded package does not depend on the buffer.
            ReferenceCountUtil.release(byteBuf);
        }
    }
}
