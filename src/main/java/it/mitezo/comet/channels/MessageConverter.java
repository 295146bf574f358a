/*
 * Converts a message, given as raw JSON or an object, into a string for a channel id.
 */
package it.mitezo.comet.channels;

interface MessageConverter {
    String convertUnparsedJson(String json, String channelID);
    String convert(Object message, String channelID);
}
