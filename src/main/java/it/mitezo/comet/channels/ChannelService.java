package it.mitezo.comet.channels;

/**
 * Interface for services that need to send message to a specific channel.
 */
public interface ChannelService {
    /**
     * Sends a message to the specified channelId
     *
     * @param message   the message
     * @param channelId the channel id
     */
    void sendMessage(Object message, String channelId);

}
