/*
 * Detects shakes from accelerometer events: each reading is marked as over or under a magnitude
 * threshold and added to a time-ordered linked window of samples. When that window spans at least
 * 0.25 s and enough samples are marked, the window is emptied and the listener fires once.
 * register must come before any events arrive, and unregister empties the window. Sample nodes are
 * reused through a free list, so events do not allocate once the pool has filled.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
private final OnShakeListener listener;
private SensorManager sensorManager;
private Sensor accelerometer;
/**
 * In m/s², compared squared as 169: readings (10, 9, 0) give 181 and count as over, (9, 9, 0) give
 * 162 and do not.
 */
private int threshold = 13;
private final ShakeWindow window = new ShakeWindow();

public ShakeDetector(OnShakeListener listener) {
    this.listener = listener;
}

/**
 * Calling it again while registered returns true and changes nothing. It returns false when the
 * device has no accelerometer.
 */
public boolean register(final SensorManager sensorManager) {
    if (accelerometer != null) {
        return true;
    }

    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    if (accelerometer != null) {
        this.sensorManager = sensorManager;
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
    }
    return accelerometer != null;
}

public void unregister() {
    if (accelerometer != null) {
        window.clear();
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager = null;
        accelerometer = null;
    }
}

@Override
public void onAccuracyChanged(Sensor sensor, int accuracy) {
}

@Override
public void onSensorChanged(SensorEvent event) {
    boolean isOverThreshold = isOverThreshold(event);
    long timestamp = event.timestamp;

    window.add(timestamp, isOverThreshold);
    if (window.isShaking()) {
        window.clear();
        listener.onShake();
    }
}

// Compares the squared acceleration magnitude with the squared threshold
private boolean isOverThreshold(SensorEvent event) {
    final float x = event.values[0];
    final float y = event.values[1];
    final float z = event.values[2];
    float gX = x * x;
    float gY = y * y;
    float gZ = z * z;
    double gForce = gX + gY + gZ;
    int thresholdSquared = threshold * threshold;
    return gForce > (thresholdSquared);
}

/**
 * A singly linked free list: obtain pops a node or allocates a new one, and recycle pushes a node
 * back.
 */
static class NodePool {
    private SensorSample head;

    SensorSample obtain() {
        SensorSample found = head;
        if (found == null) {
            return new SensorSample();
        }
        head = found.next;
        return found;
    }

    void recycle(SensorSample node) {
        node.next = head;
        head = node;
    }
}

static class SensorSample {
    boolean flagged;
    long timestamp;
    SensorSample next;
}

static class ShakeWindow {
    private static final int MIN_WINDOW_SIZE = 4;
    /**
     * Durations are in nanoseconds, the same unit as SensorEvent.timestamp: 0.25 s and 0.5 s.
     */
    private static final long MIN_WINDOW_DURATION = 250000000L;
    private static final long MAX_WINDOW_DURATION = 500000000L;
    private final NodePool recyclePool = new NodePool();
    private int count;
    private int shakeCount;
    private SensorSample head;
    private SensorSample tail;

    void add(long timestamp, boolean flagged) {
        // Drops samples older than 0.5 s before the new one. Removal continues only while four or
        // more samples remain, so the window can keep as few as three stale ones.
        trim(timestamp - MAX_WINDOW_DURATION);
        SensorSample sensorSample = recyclePool.obtain();
        sensorSample.timestamp = timestamp;
        sensorSample.flagged = flagged;
        sensorSample.next = null;
        if (tail != null) {
            tail.next = sensorSample;
        }
        tail = sensorSample;
        if (head == null) {
            head = sensorSample;
        }
        ++count;
        if (flagged) {
            ++shakeCount;
        }
    }

    void clear() {
        while (head != null) {
            SensorSample oldHead = head;
            head = oldHead.next;
            recyclePool.recycle(oldHead);
        }
        tail = null;
        count = 0;
        shakeCount = 0;
    }

    void trim(long minTimestamp) {
        while (count >= MIN_WINDOW_SIZE && head != null && minTimestamp - head.timestamp > 0) {
            SensorSample old = head;
            if (old.flagged) {
                shakeCount--;
            }

            count--;
            head = old.next;
            if (head == null) {
                tail = null;
            }
            recyclePool.recycle(old);
        }
    }

    // Shaking when the window spans enough time and at least three quarters of its samples are flagged
    boolean isShaking() {
        // With 8 samples it needs 4 + 2 = 6 marked; with 5 samples it needs 2 + 1 = 3.
        return tail != null && head != null
                && tail.timestamp - head.timestamp >= MIN_WINDOW_DURATION
                && shakeCount >= (count >> 1) + (count >> 2);
    }
}

public interface OnShakeListener {
    void onShake();
}
}
