/*
 * Delivers JSON messages to listeners grouped by channel, admitting a listener only if its token
 * equals the read token for its channel. Tokens are name-based UUIDs built from a per-instance
 * random secret plus "read" or "write" and the channel id, so they stay the same for the life of
 * one service. Sending serializes the message with Gson, wraps it with the channel id, and writes
 * it to every matching listener.
 */
package it.mitezo.comet.channels;

import com.google.gson.Gson;
import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class CometChannelService implements TokenizedChannelService, MessageConverter {
    /**
     * A fresh secret per instance means tokens from another service instance never match here.
     */
    private final UUID secret = UUID.randomUUID();
    private final Gson gson = new Gson();
    /**
     * Copy-on-write lets the delivery loop remove a failing listener while iterating.
     */
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public String createReadToken(String channelId) {
        return UUID.nameUUIDFromBytes((secret + "read" + channelId).getBytes()).toString();
    }

    public String createWriteToken(String channelId) {
        return UUID.nameUUIDFromBytes((secret + "write" + channelId).getBytes()).toString();
    }

    public void addMessageListener(MessageListener listener) {
        // A write token, or a read token for another channel, fails this check and the listener is
        // silently ignored.
        if (createReadToken(listener.getChannelID()).equals(listener.getToken())) {
            listeners.add(listener);
            listener.registerChannelService(this, null);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(Object message, String channelId) {
        sendUnparsedMessage(gson.toJson(message), channelId);
    }

    public void sendUnparsedMessage(String message, String channelId) {
        String json = convertUnparsedJson(message, channelId);
        for (var listener : listeners)
            if (listener.getChannelID().equals(channelId))
                try {
                    listener.onMessage(json);
                } catch (IOException e) {
                    // A listener whose write throws IOException is dropped, and delivery carries
                    // on with the rest.
                    listeners.remove(listener);
                }
    }

    public String convertUnparsedJson(String json, String channelID) {
        // The message is inserted unquoted, so it must already be JSON; channel "a" and "[2]" give
        // {"channel":"a","message":[2]}.
        return "{\"channel\":" + gson.toJson(channelID) + ",\"message\":" + json + "}";
    }

    public String convert(Object message, String channelID) {
        return convertUnparsedJson(gson.toJson(message), channelID);
    }
}
