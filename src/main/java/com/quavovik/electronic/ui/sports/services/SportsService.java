package com.quavovik.electronic.ui.sports.services;

/**
 * Control of a running sport.
 */
public interface SportsService {
    void start();

    void pause();

    void resume();

    void stop();
}
