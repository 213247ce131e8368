package com.applozic.mobicommons.people.channel;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicommons.people.channel.Channel: a chat group (the same as t.c.a.f.c.a). */
public class Channel extends t.c.a.f.c.a {
}
