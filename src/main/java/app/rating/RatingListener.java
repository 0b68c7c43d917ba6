/*
 * Receives close-button dismissals and submitted star counts from 1 to 5.
 */
package app.rating;

public interface RatingListener {
    void onDismiss();

    void onRated(int stars);
}
