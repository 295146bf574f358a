/*
 * Extends ChannelService with per-channel read and write tokens, adding and removing message
 * listeners, and sending raw string messages.
 */
package it.mitezo.comet.channels;

interface TokenizedChannelService extends ChannelService {
    String createReadToken(String channelId);

    String createWriteToken(String channelId);

    void addMessageListener(MessageListener messageListener);

    void removeMessageListener(MessageListener messageListener);

    void sendUnparsedMessage(String message, String channelId);
}
