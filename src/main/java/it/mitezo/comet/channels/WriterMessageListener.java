/*
 * Writes each delivered message to a Writer as one newline-ended line and flushes at once; an
 * IOException from the writer reaches the service, which then removes this listener.
 */
package it.mitezo.comet.channels;

import java.io.IOException;
import java.io.Writer;

public record WriterMessageListener(String getToken, String getChannelID, Writer writer) implements MessageListener {
    public void registerChannelService(TokenizedChannelService service, String message) {
    }

    public void onMessage(String message) throws IOException {
        writer.append(message).append('\n').flush();
    }
}
