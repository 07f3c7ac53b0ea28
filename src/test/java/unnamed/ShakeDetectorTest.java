/*
 * Feeds ShakeDetector synthetic accelerometer samples on a continuous 50 ms clock and counts
 * onShake calls, to check how long, how steadily and how hard the force must be.
 */
package unnamed;

import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private long nowMs;
    private int shakes;
    private final ShakeDetector detector = new ShakeDetector(new ShakeDetector.OnShakeListener() {
        @Override
        public void onShake() {
            shakes++;
        }
    });

    /** A sample every 50 ms for the given time, x = force over gravity on z; every other one at rest when mixed. */
    private void feed(float force, int forMs, boolean mixed) {
        // Gives ceil(forMs / 50) samples; for example, 250 ms gives 5, at 0 to 200 ms. nowMs keeps
        // advancing across calls and is converted to nanoseconds for the timestamp.
        for (int i = 0; i * 50 < forMs; i++, nowMs += 50) {
            float x = mixed && i % 2 == 1 ? 0 : force;
            detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{x, 0, 9.8f}).setTimestamp(nowMs * 1_000_000L).build());
        }
    }

    @Test
    public void aShakeNeedsMostOfALongEnoughWindowOverTheThreshold() {
        feed(15, 250, false);
        assertEquals("0.2 s is too short", 0, shakes);
        // This single sample, at 250 ms, is what completes the first shake.
        feed(15, 50, false);
        assertEquals(1, shakes);

        feed(0, 2000, false);
        feed(15, 2000, true);
        // With z = 9.8, x = 8 gives a vector length of about 12.65, while x = 15 gives about 17.9.
        feed(8, 2000, false);
        assertEquals("at rest, half over, or under 13 m/s²", 1, shakes);

        feed(15, 400, false);
        assertEquals(2, shakes);
    }
}
