/*
 * Game view: a SurfaceView whose render thread feeds elapsed time and input into FameStateMachine
 * and then draws it on the surface canvas. Input comes from touch or from the accelerometer,
 * chosen by controlType, which the thread reads from the state machine each frame. Both input
 * paths write touchX and touchY, which update uses and then resets to 0. The thread starts in
 * surfaceCreated and stops in surfaceDestroyed, and it processes frames only after onMeasure has
 * set mesureState and given the state machine its size.
 */
package com.pelnerel.main;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.pelnerel.auxiliary.ControlType;
import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.fameui.FameImg;

public class FameSurfaceView extends SurfaceView implements  View.OnTouchListener,
        SurfaceHolder.Callback,SensorEventListener {
    private SensorManager sensorManager = null;
    private Sensor regSensor ;
    SoundPool soundPool;
    int soundID;
    public static Context context;
    private FameStateMachine mainSpace;
    /**
     * Divides both accelerometer components, but accEventToTouchCoor divides by their length, so
     * this scale cancels out.
     */
    public final static float LINEAR_ACCELERATION_ACCURACY=0.3f;

    /**
     * Newest touch or tilt point, cleared after each update.
     */
    private int touchX;
    private int touchY;
    /**
     * First point of the current gesture, cleared after each updateDown.
     */
    private int downX;
    private int downY;
    /**
     * Down time of the gesture last seen, used to spot when a new gesture starts.
     */
    private long prevDownTime;
    /**
     * Time of the last update in milliseconds, the start of the next frame's time step.
     */
    private long prevTime;

    float volume;

    /**
     * Static, so getFameX and getFameY give the last measured size of any instance.
     */
    private static int x=0;
    private static int y=0;

    /**
     * The render loop processes no frames until this is set.
     */
    boolean mesureState = false;
    public static int getFameX(){
        return x;
    }
    public static int getFameY(){
        return y;
    }

    public FameSurfaceView(Context context,AttributeSet attrs) {
        super(context,attrs);
        // Static, so it holds the context of the most recently built view.
        this.context = context;
        FameImg.setContext(context);
        //init fame state machine
        mainSpace = new FameStateMachine(context);
        initFameSurfaceView();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        regSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The listener stays registered from construction until the view is detached.
        sensorManager.registerListener(this,regSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    private void initFameSurfaceView() {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        prevTime=System.currentTimeMillis();
        setOnTouchListener(this);
        setFocusable(true); // make sure we get key events
        setFocusableInTouchMode(true);
        // Created but not started; surfaceCreated starts it.
        mainFameThread = new FameThread();
    }
    /**
     * Only clears the running flag, so the thread ends after its current pass. The reference is
     * dropped because a Thread can be started only once, so start and surfaceCreated must build a
     * new one.
     */
    public void stop(){
        if(mainFameThread !=null){
            mainFameThread.stopFameThread();
            mainFameThread = null;
        }
    }
    public void start(){
        if(mainFameThread == null){
            prevTime=System.currentTimeMillis();
            mainFameThread = new FameThread();
            if(mainFameThread != null){
                mainFameThread.startFameThread();
            }
        }
    }

    public void pause(){
        // The exit menu opens only if the game is running when the view is paused.
        if(mainSpace.getCurrentState()== FameMessage.RUNING){
            mainSpace.showExitMenu();
        }
    }


    // The sensor listener lives as long as the view stays in its window.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sensorManager.unregisterListener(this);
    }

    public void initSound(Context context){

    }

    public boolean onTouch(View vViewOnTouch,MotionEvent mTouchEvent) {
        // Touches are ignored in GYRO mode, but the event is still reported as handled.
        if (controlType==ControlType.TOUCH){
            onTouchNew(mTouchEvent);
        }
        return true;
    }
    public boolean onTouchNew(MotionEvent motionEvent) {
        // All events of one gesture share the same down time.
        long time = motionEvent.getDownTime();

        touchX = (int)motionEvent.getX();
        touchY = (int)motionEvent.getY();

        // a new down time marks the start of a new gesture
        if(prevDownTime!=time){
            prevDownTime=time;
            downX=touchX;
            downY=touchY;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mesureState = true;

        // For example, 800x480 becomes x=480, y=800.
        x = measure(widthMeasureSpec);
        y = measure(heightMeasureSpec);
        // keep portrait orientation: x is always the smaller side
        if (x > y) {
            int temp = x;
            x = y;
            y = temp;
        }
        setMeasuredDimension(x, y);
        // The state machine gets the size again on each measure pass.
        mainSpace.setSize(x, y);
        mainSpace.setContext(getContext());
    }

    private int measure(int measureSpec) {
        int result = 0;
        // Decode the measurement specifications.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // UNSPECIFIED gives 200, while EXACTLY and AT_MOST give the size in the spec.
        if (specMode == MeasureSpec.UNSPECIFIED) {
            // Return a default size of 200 if no bounds are specified.
            result = 200;
        } else {
            // As you want to fill the available space
            // always return the full available bounds.
            result = specSize;
        }
        return result;
    }

    /**
     * Passes the milliseconds since the last frame: prevTime 1000 and now 1016 give 16. A negative
     * step is logged but still passed on.
     */
    public void update() {
        long now=System.currentTimeMillis();
        if(now<prevTime){
            Log.e("FameSurfaceView","nowTime<prevTime");
        }
        mainSpace.update(now-prevTime,touchX,touchY);
        // Cleared so that the next frame sees 0,0 unless a new touch or sensor event arrives
        // first.
        touchX=0;
        touchY=0;
        prevTime=now;
    }
    public void updateDown(){
        mainSpace.updateDown(downX, downY);
        downX=0;
        downY=0;
    }

    //--------------- Start.Interface SurfaceHolder.Callback -----------------
    public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {
        // Focus is needed for onKeyDown to get the back key.
        setFocusable(true); // make sure we get key events
        setFocusableInTouchMode(true);
        requestFocus();
    }
    public void surfaceCreated(SurfaceHolder holder) {
        if(FameSoundEffect.isMusicOn()){
            FameSoundEffect.resumeMusic();
        }
        prevTime=System.currentTimeMillis();
        // Builds a new thread if stop cleared the old one; otherwise it starts the one created in
        // initFameSurfaceView.
        if(mainFameThread ==null){mainFameThread = new FameThread();}
        mainFameThread.startFameThread();
    }
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(FameSoundEffect.isMusicOn()){
            FameSoundEffect.pauseMusic();
        }
        stop();
    }
    //--------------- Finish.Interface SurfaceHolder.Callback -----------------

    class FameThread extends Thread{
        /**
         * Volatile because the UI thread writes it while the render thread reads it.
         */
        private volatile boolean fameThreadState =false;
        private boolean fameThreadPause =false;
        SurfaceHolder fameSurfaceHolder = getHolder();
        public FameThread() {

        }
        public void run(){
            // Keeps looping without waiting until mesureState becomes true.
            while (fameThreadState){
                if(mesureState){
                    FameSurfaceView.this.updateDown();
                    FameSurfaceView.this.update();
                    FameSurfaceView.this.controlType = FameSurfaceView.this.mainSpace.getControlType();
                    // lockCanvas can return null while the surface is unavailable, and that frame
                    // is then not drawn.
                    Canvas optCanvas = fameSurfaceHolder.lockCanvas();
                    if (optCanvas != null) {
                        synchronized (fameSurfaceHolder) {
                            FameSurfaceView.this.mainSpace.Draw3(optCanvas,FameSurfaceView.this.getContext());
                            fameSurfaceHolder.unlockCanvasAndPost(optCanvas);
                        }
                    }
                }
            }
        }
        public  void startFameThread(){
            fameThreadState = true;
            // The flag is set before start so that run enters its loop.
            super.start();
        }
        public  void stopFameThread(){
            fameThreadState = false;
        }
    }
    public FameThread mainFameThread;

    //------------------KeyEvent---------------
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode ==KeyEvent.KEYCODE_BACK) {
            // The back key opens the exit menu instead of doing its default action.
            mainSpace.showExitMenu();
            return true;
        } else {
            return super.onKeyDown(keyCode, msg);
        }
    }


    /**
     * Starts as TOUCH, and the render thread refreshes it every frame.
     */
    ControlType controlType=ControlType.TOUCH;
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    private static SensorEvent gyroSensorEvent;
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Kept in either mode, for getGyroSensorEvent.
        gyroSensorEvent = event;
        if(controlType==ControlType.GYRO){
            // The x component is negated and the y component is kept.
            accEventToTouchCoor(-event.values[0]/LINEAR_ACCELERATION_ACCURACY ,event.values[1]/LINEAR_ACCELERATION_ACCURACY);
        }
    }
    // maps the tilt direction to a point 100 px away from the screen centre
    private void accEventToTouchCoor(float xAcc , float yAcc){
        // Only the direction matters, and the point sits 100 px from the centre. With xAcc=3 and
        // yAcc=4 the length is 5, so the point is centre + (60, 80), which is (300, 480) on a
        // 480x800 view. If both are 0, the result is NaN and the int cast gives 0.
        float lineAcc = (float) Math.sqrt(xAcc*xAcc+yAcc*yAcc);
        touchX=(int) (FameSurfaceView.x/2+100*xAcc/lineAcc);
        touchY=(int) (FameSurfaceView.y/2+100*yAcc/lineAcc);
    }
    public static SensorEvent getGyroSensorEvent(){
        return gyroSensorEvent;
    }
}
