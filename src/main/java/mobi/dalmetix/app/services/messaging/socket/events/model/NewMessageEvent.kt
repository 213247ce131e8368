package mobi.dalmetix.app.services.messaging.socket.events.model

/** Posted on the event bus when a chat message arrives; screens showing an unread dot refresh it. */
class NewMessageEvent
