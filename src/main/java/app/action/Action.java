/*
 * Base type for actions: each subclass must supply a Payload and accept a Callback.
 */
package app.action;

public abstract class Action {

    public abstract Payload getPayload();
    public abstract void setCallback(Callback callback);
}
