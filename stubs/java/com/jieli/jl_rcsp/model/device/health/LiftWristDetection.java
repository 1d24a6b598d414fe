// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

/** Raise to wake: off, on all day or on between a start and an end time, as sleep detection. */
public class LiftWristDetection extends SleepDetection {
}
