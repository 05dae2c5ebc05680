// Stand-in for firebase-components' Publisher.
package com.google.firebase.events;

public interface Publisher {
}
