package app.callback;

/**
 * Marks the activity that hosts the home page. HomeFragment casts its activity to it; it has no
 * members.
 */
public interface HomeHost {
}
