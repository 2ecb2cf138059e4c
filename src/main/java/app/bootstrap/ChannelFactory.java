/*
 * Abstract source of channel builders; subclasses supply getChannelBuilder.
 */
package app.bootstrap;

public abstract class ChannelFactory {

    public abstract com.bumptech.glide.e_2 getChannelBuilder();
}
