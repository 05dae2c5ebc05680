// Stand-in for firebase-components' Event.
package com.google.firebase.events;

public class Event<T> {
}
