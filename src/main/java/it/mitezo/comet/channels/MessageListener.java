package it.mitezo.comet.channels;

import java.io.IOException;

/**
 * Package-private, so listeners are implemented and registered only within this package, through
 * TokenizedChannelService.
 */
interface MessageListener {
    String getToken();

    String getChannelID();

    /**
     * Function called by the channel service to register itself with this listener.
     *
     * @param service the service dispatching the messages
     */
    void registerChannelService(TokenizedChannelService service, String message);

    /**
     * Function called by the channel service.
     *
     * @param message the message (as JSON)
     * @throws IOException thrown in case of errors
     */
    void onMessage(String message) throws IOException;
}
