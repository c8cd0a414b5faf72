/*
 * Holds a fixed table of device tuning values as public static final int constants, followed by
 * one-line static getters that return them unchanged. The values cover screen and canvas size,
 * heap sizes, loop and thread sleep times, sound prefetch limits and timings, rendering limits,
 * benchmark scores, key codes and SDK15 settings. A few constants are defined from others, such as
 * UsedHeight from DisplayHeight and MdmDeviceID from HadesDeviceID, so they follow edits to their
 * source, while matching literals elsewhere do not. Nothing here changes at run time, so callers
 * may read any value from any thread and in any order.
 */
package ca.lanredex.flight;

/**
 * Every member is static, so the class works as a namespace; an instance made with the public
 * constructor carries no state of its own, and callers read values through the class name without
 * one.
 */
public class SpecConstants {
	
	/**
	 * Default constructor.
	 */
	public SpecConstants() {
	}
	
	// PORTING_TODO
	public final static int TimeDelayBeforeExitOnFlipClose = 0;
	
	// Display width and height, screen dimension of device
	public final static int DisplayHeight = 640;
	/**
	 * Together with DisplayHeight this gives a screen 360 wide by 640 tall, with the height the
	 * larger of the two.
	 */
	public final static int DisplayWidth = 360;
	
	/**
	 * UsedHeight and UsedWidth are written as references to the display fields rather than
	 * repeated literals, so an edit to DisplayHeight or DisplayWidth carries over to them; today
	 * they come out as 640 and 360.
	 */
	public final static int UsedHeight = DisplayHeight;
	/**
	 * Being a constant expression built from another constant, this is still a compile-time
	 * constant and can serve as a case label or annotation value.
	 */
	public final static int UsedWidth = DisplayWidth;
	
	/**
	 * FullScreenHeight and FullScreenWidth are separate literals that happen to equal the display
	 * size; unlike UsedHeight and UsedWidth they are not tied to it, so an edit to DisplayHeight
	 * leaves them at 640 and 360.
	 */
	public final static int FullScreenHeight = 640;
	public final static int FullScreenWidth = 360;
	
	// PORTING_TODO: this may not be required anymore but since it's on the Java scope we can have custom values
	public final static int DisplayHeightWithoutVirtualDPAD = 0;
	/**
	 * Both values without the virtual pad are 0, as are VDPadWidth and VDPadHeight further down,
	 * so any size built from them comes to zero and any int division by them throws
	 * ArithmeticException.
	 */
	public final static int DisplayWidthWithoutVirtualDPAD = 0;
	/**
	 * Unlike the other size values in this block, Dpi is negative, so arithmetic that scales a
	 * length by it flips the sign of the result.
	 */
	public final static int Dpi = -1;
	
	
	/**
	 * The canvas keeps the display width of 360 but is 153 pixels shorter than the 640 display
	 * height (640 - 487 = 153); that gap is not derived from StatusBarHeight or
	 * UpperBarInGameHeight, which are both 0.
	 */
	public final static int CanvasHeight = 487;
	/**
	 * Same literal as DisplayWidth, but not defined from it.
	 */
	public final static int CanvasWidth = 360;
	
	// The device's Amount of RAM
	public final static int Heap = 16619520;
	/**
	 * Heap is 16619520, which is 16230 × 1024; MaxAllocatedHeap and UsableHeap are both defined
	 * from it, so all three report the same number and all follow an edit to Heap.
	 */
	public final static int MaxAllocatedHeap = Heap;
	public final static int UsableHeap = Heap;
	/**
	 * Zero, so any budget computed from video memory is empty.
	 */
	public final static int VideoMemory = 0;
		
	
	
	// Hades data
	public final static int HadesDeviceID = 19752;
	/**
	 * MdmDeviceID is defined from HadesDeviceID and so always equals it, 19752 at present.
	 */
	public final static int MdmDeviceID = HadesDeviceID;
    /**
     * FlightTargetID equals 1000000 + 19752 but is a separate literal, not computed from
     * HadesDeviceID; changing the device ID leaves this value as it is.
     */
    public final static int FlightTargetID = 1019752;	

    // inactivity values for menus
	public final static int InactivityTimeoutMs = 60000; // 60 seconds of inactivity
	/**
	 * The disabled marker here is 0, while IdleOnTimeoutTime below uses -1 for the same purpose,
	 * so a test written for one convention does not fit the other.
	 */
	public final static int ForcePeriodicInvalidateTime = 0;   // In ms, 0 if disabled
	
	/**
	 * Kept negative rather than 0, so a check against zero alone would not see this value as off.
	 */
	public final static int IdleOnTimeoutTime = -1; // -1 if disabled
	
	
	// The sound mixer settings
	// PORTING_TODO: to remove
	public final static int MaxPrefetchedSoundsLongWav = 0 ;
	/**
	 * The long and short Wav counts and the long Mid count are all 0 in this group.
	 */
	public final static int MaxPrefetchedSoundsShortWav = 0;
	public final static int MaxPrefetchedSoundsLongMid = 0;
	/**
	 * ShortMid is the only non-zero prefetch count in this group, at 16; the AMR and QCP counts in
	 * the later block are all 0 as well.
	 */
	public final static int MaxPrefetchedSoundsShortMid = 16;
	
	
	// PORTING_TODO: To check
	public final static int SprintAPIPlaySoundDefectiveDurationAfterInterrupt = 0;
	/**
	 * StartedSoundTime and PrefetchedSoundTime come in pairs per format and length; for LongWav
	 * the started value is 3 against a prefetched 162, and for ShortMid 86 against 57, so neither
	 * field of a pair is bounded by the other.
	 */
	public final static int StartedSoundTimeLongWav = 3;
	public final static int StartedSoundTimeLongMid = 17;
	public final static int StartedSoundTimeShortWav = 3;
	public final static int StartedSoundTimeShortMid = 86;
	/**
	 * The largest prefetched time in this group is LongWav at 162; no unit is given in the code.
	 */
	public final static int PrefetchedSoundTimeLongWav = 162;
	public final static int PrefetchedSoundTimeLongMid = 52;
	/**
	 * ShortAmr is set here, while the LongAmr timing and all QCP timings are declared in the later
	 * AMR and QCP block.
	 */
	public final static int PrefetchedSoundTimeShortAmr = 129;
	public final static int PrefetchedSoundTimeShortWav = 64;
	public final static int PrefetchedSoundTimeShortMid = 57;
	
	/**
	 * At 100 on the percentage scale its name gives, this matches SDK15MaxSoundVolume and
	 * SDK15ForceMaxSoundVolume.
	 */
	public final static int SetNativeVolumePctValue = 100;
	/**
	 * Zero: any value multiplied by it comes out as 0, and int division by it throws
	 * ArithmeticException.
	 */
	public final static int MasterVolumeScaleFactor = 0;
	
	
		
	// PORTING_TODO: To confirm
	public final static int YieldDefectiveMainLoopSleepDuration = 10;
	
	
	// BREW mixer audio frequency
	public final static int BrewMixerDeviceBitRate = 22050;
	/**
	 * Zero, so subtracting this bar height from a screen height leaves that height unchanged.
	 */
	public final static int BrewAnnunciatorBarHeight = 0;
	
	/**
	 * 1572864 bytes is 1536 × 1024, that is 1.5 × 1048576.
	 */
	public final static int MaxGameSize = 1572864; // in bytes
	
     


	// Hades carrier id
	public final static int HadesCarrierID = 6;

	//The sound manager settings
	public final static int MixerSamplingRateCorrectionRatio = 1000;
	/**
	 * MixerBufferSize is a power of two, 2048 = 2^11.
	 */
	public final static int MixerBufferSize = 2048;


	/**
	 * At 2 bytes per pixel, a full 360 by 640 display buffer takes 360 × 640 × 2 = 460800 bytes.
	 */
	public final static int BytesByPixel = 2;
	// PORTING_TODO: remove use BytesByPixel
	public final static int BytesByPixelPalettized = 0;
	/**
	 * BytesByPixelPalettized and BytesByPixelMutable are both 0, so an image size computed from
	 * either comes out as 0 bytes, unlike one computed from BytesByPixel.
	 */
	public final static int BytesByPixelMutable = 0;
		
	// The platform ID
	public final static int PlatformID = 0;
		
	

	/**
	 * The value 1000 equals the 1000 ms span its name refers to.
	 */
	public final static int PcmOSConsumptionSpeedFor1000msOfData = 1000;

	public final static int TrianglesPerSecond = 6633;
	/**
	 * The higher and lower bounds are both 0, so the interval they describe has zero width.
	 */
	public final static int InvalidTimeIntervalHigherBound = 0;
	public final static int InvalidTimeIntervalLowerBound = 0;
	/**
	 * At most 8 lights, with up to 4 transforms per vertex and 2 texture units.
	 */
	public final static int MaxLights = 8;
	public final static int MaxTransformsPerVertex = 4;
	public final static int NumberOfTextureUnits = 2;
	/**
	 * MaxTextureDimension is 1024 while the separate MaxTextureHeight and MaxTextureWidth are 0,
	 * so the single-dimension limit is the only non-zero texture bound here.
	 */
	public final static int MaxTextureDimension = 1024;
	public final static int MaxTextureHeight = 0;
	public final static int MaxTextureWidth = 0;
	/**
	 * The sprite crop and viewport limits are both 1024, larger than both display sides of 360 and
	 * 640, so a full-screen viewport is within them.
	 */
	public final static int MaxSpriteCropDimension = 1024;
	public final static int MaxViewportDimension = 1024;
	/**
	 * Same 10 as UiThreadSleepTime, MainLoopSleepTime and YieldDefectiveMainLoopSleepDuration,
	 * each a separate literal.
	 */
	public final static int EventThreadSleepTime = 10;
	public final static int KtexelsPerSecond = 2385;
	/**
	 * Three threads.
	 */
	public final static int NumberOfThreads = 3;
	/**
	 * 25000 is 25 × 1000, matching the seconds noted beside it.
	 */
	public final static int NetworkTimeOutLimit = 25000; // 25 seconds
			
	
	
	/**
	 * Both benchmark scores in this pair are 0.
	 */
	public final static int Neocore3DScore = 0;
	public final static int LinpackCPUScore = 0;
	public final static int MaxNbImageSizeXxX = 0;
	/**
	 * RSMaxNumber allows 32 entries, and RSMaxSize is 999999, one below 1000000.
	 */
	public final static int RSMaxNumber = 32;
	public final static int RSMaxSize = 999999;
	/**
	 * Both image-related heap figures are 0.
	 */
	public final static int MaxAllocatedHeapAfterImage = 0;
	public final static int FreeHeapAfterMaxImage = 0;
	
	/**
	 * Small, medium and large system fonts all hold 0, so code cannot tell the three apart by
	 * value.
	 */
	public final static int SmallSysFont = 0;
	public final static int MediumSysFont = 0;
	public final static int LargeSysFont = 0;
	
	public final static int RunTimePngArraySize = 0;
	/**
	 * Both API level values are 0, lower than any real level number.
	 */
	public final static int AndroidApiLevel = 0;
	public final static int AndroidNDKApiLevel = 0;
	
	/**
	 * The value is 100.
	 */
	public final static int SystemVSRealTimeRatio = 100;
	/**
	 * UpperBarInGameHeight and StatusBarHeight are both 0, so they take nothing away from the 640
	 * display height.
	 */
	public final static int UpperBarInGameHeight = 0;
	public final static int StatusBarHeight = 0;
	
	
	/**
	 * VDPadWidth and VDPadHeight are both 0, matching the zero display sizes without the virtual
	 * pad above.
	 */
	public final static int VDPadWidth = 0;
	public final static int VDPadHeight = 0;
	
	/**
	 * All twelve SDK15 alternate codes here, keys 0 to 9 plus star and pound, share -1024, the
	 * same value as the ten SDK15FN key codes, so a lookup by value cannot tell them apart.
	 */
	public final static int SDK15Key0AlternateCode = -1024;
	public final static int SDK15Key1AlternateCode = -1024;
	public final static int SDK15Key2AlternateCode = -1024;
	public final static int SDK15Key3AlternateCode = -1024;
	public final static int SDK15Key4AlternateCode = -1024;
	public final static int SDK15Key5AlternateCode = -1024;
	public final static int SDK15Key6AlternateCode = -1024;
	public final static int SDK15Key7AlternateCode = -1024;
	public final static int SDK15Key8AlternateCode = -1024;
	public final static int SDK15Key9AlternateCode = -1024;
	public final static int SDK15StarKeyAlternateCode = -1024;
	/**
	 * Because these are compile-time constants with equal values, two of them cannot both be case
	 * labels in one switch; the compiler rejects the duplicate label.
	 */
	public final static int SDK15PoundKeyAlternateCode = -1024;
	
	/**
	 * 256 is 2^8, the count of distinct 8-bit alpha values 0 through 255, so a value of 256 itself
	 * lies one past the top of that range.
	 */
	public final static int AlphaLevel = 256;
	/**
	 * All four image memory figures, palettized and mutable at 64x64 and 128x128, are 0.
	 */
	public final static int MemUsedPalettizedImg64x64 = 0;
	public final static int MemUsedPalettizedImg128x128 = 0;
	public final static int MemUsedMutableImg64x64 = 0;
	public final static int MemUsedMutableImg128x128 = 0;
	
	// Android setting
	public final static int UiThreadSleepTime = 10; // In ms
	/**
	 * MainLoopSleepTime is 10 ms and the paused value below is 100 ms, so a paused loop sleeps ten
	 * times longer per pass.
	 */
	public final static int MainLoopSleepTime = 10; // In ms
	public final static int MainLoopPausedSleepTime = 100; // In ms
	/**
	 * Negative, like Dpi and IdleOnTimeoutTime, and numerically equal to
	 * WinKeyReservedVirtualCode.
	 */
	public final static int FlightFrameLimiterMaxFps = -1;

	/**
	 * Total memory 163840 is 160 × 1024; the free memory figure of 11656 is about 7 percent of it.
	 */
	public static final int JBenchmark1TotalMemory = 163840;
	public static final int JBenchmark1FreeMemory = 11656; 
	/**
	 * Overall rating 480, with the component scores 100, 79, 103, 105 and 93 listed below it.
	 */
	public static final int JBenchmark1Rating = 480; 
	public static final int JBenchmark1TextScore = 100;
	public static final int JBenchmark1FillRateScore = 79;
	public static final int JBenchmark1AnimationScore = 103;
	public static final int JBenchmark12DShapesScore = 105;
	public static final int JBenchmark13DShapesScore = 93;
	/**
	 * High is 60 and Low is 107 as given.
	 */
	public static final int JBenchmark3DRatingHigh = 60;
	public static final int JBenchmark3DRatingLow = 107;
	
	
	public final static int VibrationHardwareId = 0; // define the vibration voltage
	/**
	 * A divisor of 1 returns its dividend unchanged.
	 */
	public final static int VibrationDivisiveFactor = 1;
	public final static int TimeToWaitBeforePlayingAnotherVibration = 0; //define the time to wait before playing another vibration

	public final static int TimeToWaitBeforeStopSound = 0; //in ms

	
	// The needed screen values for the use of Sdk15 backend
	public final static int SDK15ScreenWidth = 360;
	/**
	 * SDK15ScreenHeight and SDK15ScreenWidth repeat the 640 and 360 display size as separate
	 * literals, not tied to DisplayHeight or DisplayWidth.
	 */
	public final static int SDK15ScreenHeight = 640;
	/**
	 * 500 here against 0 for SDK15ForceKeyReleasedEmulationDelay further down.
	 */
	public final static int SDK15KeyReleasedEmulationDelay = 500;
	/**
	 * 10 here against 99999 for SDK15ForceMaxRecords.
	 */
	public final static int SDK15MaxRecords = 10;
	/**
	 * Both vibration duration multipliers are 1, so a duration multiplied by either stays
	 * unchanged.
	 */
	public final static int SDK15ForceVibrationDurationMultiplier = 1;
	public final static int SDK15VibrationDurationMultiplier = 1;
	public final static int SDK15MaxSoundVolume = 100;
	/**
	 * The ten SDK15FN key codes all share -1024, the same value as the SDK15 alternate codes.
	 */
	public final static int SDK15FN0KeyCode = -1024;
	public final static int SDK15FN1KeyCode = -1024;
	public final static int SDK15FN2KeyCode = -1024;
	public final static int SDK15FN3KeyCode = -1024;
	public final static int SDK15FN4KeyCode = -1024;
	public final static int SDK15FN5KeyCode = -1024;
	public final static int SDK15FN6KeyCode = -1024;
	public final static int SDK15FN7KeyCode = -1024;
	public final static int SDK15FN8KeyCode = -1024;
	public final static int SDK15FN9KeyCode = -1024;
	/**
	 * Both watchdog extra times are 0, so adding either to a timeout leaves it unchanged.
	 */
	public final static int SDK15ForceWatchdogExtraTime = 0;
	public final static int SDK15WatchdogExtraTime = 0;
	/**
	 * Both values are 0.
	 */
	public final static int MaxImageSizeXxXFullyUsedMemory = 0;
	public final static int MaxImageSizeXxXWithFreeMemory = 0;
	
	//The manager real device IDs
	public final static int HdMgrID = 0;
	/**
	 * 9999 here is the same number as KeyCodeFire and FlightKeyCodeFire, though each is a separate
	 * literal.
	 */
	public final static int HardwareManagerOperatorID = 9999;
	/**
	 * 3 here, while PlatformID higher up is 0; the two are separate fields.
	 */
	public final static int HardwareManagerPlatformID = 3;
	
	/**
	 * The hex literal sets all 32 bits of an int, so the stored value is -1; comparisons against
	 * -1 match it, as they also match Dpi, IdleOnTimeoutTime and FlightFrameLimiterMaxFps.
	 */
	public static final int WinKeyReservedVirtualCode				= 0xFFFFFFFF;
	
	// PORTING_TODO: To confirm
	public static final int ScreenSizeJadHeightOverride					= 0;
	/**
	 * Both override values are 0.
	 */
	public static final int ScreenSizeJadWidthOverride					= 0;
	
	
	/**
	 * Twenty-four keys (0 to 9, star, pound, Lsk, Rsk, VolUp, VolDown, Left, Right, Up, Down,
	 * Center, Menu, Clear, Back) each have three slots, FlightKey0 to FlightKey2, giving 72
	 * constants, and every one of them is 0.
	 */
	public static final int SdkKey0FlightKey0							= 0;
	public static final int SdkKey1FlightKey0							= 0;
	public static final int SdkKey2FlightKey0							= 0;
	public static final int SdkKey3FlightKey0							= 0;
	public static final int SdkKey4FlightKey0							= 0;
	public static final int SdkKey5FlightKey0							= 0;
	public static final int SdkKey6FlightKey0							= 0;
	public static final int SdkKey7FlightKey0							= 0;
	public static final int SdkKey8FlightKey0							= 0;
	public static final int SdkKey9FlightKey0							= 0;
	public static final int SdkKeyStarFlightKey0						= 0;
	public static final int SdkKeyPoundFlightKey0						= 0;
	public static final int SdkKeyLskFlightKey0							= 0;
	public static final int SdkKeyRskFlightKey0							= 0;
	public static final int SdkKeyVolUpFlightKey0						= 0;
	public static final int SdkKeyVolDownFlightKey0						= 0;
	public static final int SdkKeyLeftFlightKey0						= 0;
	public static final int SdkKeyRightFlightKey0						= 0;
	public static final int SdkKeyUpFlightKey0							= 0;
	public static final int SdkKeyDownFlightKey0						= 0;
	public static final int SdkKeyCenterFlightKey0						= 0;
	public static final int SdkKeyMenuFlightKey0						= 0;
	public static final int SdkKeyClearFlightKey0						= 0;
	public static final int SdkKeyBackFlightKey0						= 0;
	/**
	 * Slot 1 repeats the same 24 key names as slot 0, all 0.
	 */
	public static final int SdkKey0FlightKey1							= 0;
	public static final int SdkKey1FlightKey1							= 0;
	public static final int SdkKey2FlightKey1							= 0;
	public static final int SdkKey3FlightKey1							= 0;
	public static final int SdkKey4FlightKey1							= 0;
	public static final int SdkKey5FlightKey1							= 0;
	public static final int SdkKey6FlightKey1							= 0;
	public static final int SdkKey7FlightKey1							= 0;
	public static final int SdkKey8FlightKey1							= 0;
	public static final int SdkKey9FlightKey1							= 0;
	public static final int SdkKeyStarFlightKey1						= 0;
	public static final int SdkKeyPoundFlightKey1						= 0;
	public static final int SdkKeyLskFlightKey1							= 0;
	public static final int SdkKeyRskFlightKey1							= 0;
	public static final int SdkKeyVolUpFlightKey1						= 0;
	public static final int SdkKeyVolDownFlightKey1						= 0;
	public static final int SdkKeyLeftFlightKey1						= 0;
	public static final int SdkKeyRightFlightKey1						= 0;
	public static final int SdkKeyUpFlightKey1							= 0;
	public static final int SdkKeyDownFlightKey1						= 0;
	public static final int SdkKeyCenterFlightKey1						= 0;
	public static final int SdkKeyMenuFlightKey1						= 0;
	public static final int SdkKeyClearFlightKey1						= 0;
	public static final int SdkKeyBackFlightKey1						= 0;
	/**
	 * Slot 2 repeats the same 24 key names again, all 0.
	 */
	public static final int SdkKey0FlightKey2							= 0;
	public static final int SdkKey1FlightKey2							= 0;
	public static final int SdkKey2FlightKey2							= 0;
	public static final int SdkKey3FlightKey2							= 0;
	public static final int SdkKey4FlightKey2							= 0;
	public static final int SdkKey5FlightKey2							= 0;
	public static final int SdkKey6FlightKey2							= 0;
	public static final int SdkKey7FlightKey2							= 0;
	public static final int SdkKey8FlightKey2							= 0;
	public static final int SdkKey9FlightKey2							= 0;
	public static final int SdkKeyStarFlightKey2						= 0;
	public static final int SdkKeyPoundFlightKey2						= 0;
	public static final int SdkKeyLskFlightKey2							= 0;
	public static final int SdkKeyRskFlightKey2							= 0;
	public static final int SdkKeyVolUpFlightKey2						= 0;
	public static final int SdkKeyVolDownFlightKey2						= 0;
	public static final int SdkKeyLeftFlightKey2						= 0;
	public static final int SdkKeyRightFlightKey2						= 0;
	public static final int SdkKeyUpFlightKey2							= 0;
	public static final int SdkKeyDownFlightKey2						= 0;
	public static final int SdkKeyCenterFlightKey2						= 0;
	public static final int SdkKeyMenuFlightKey2						= 0;
	public static final int SdkKeyClearFlightKey2						= 0;
	public static final int SdkKeyBackFlightKey2						= 0;

	/**
	 * All four AMR and QCP prefetch counts are 0, while LongAmr and ShortAmr still carry non-zero
	 * timings, 145 prefetched, and 65 and 80 started.
	 */
	public static final int MaxPrefetchedSoundsLongAmr					= 0;
	public static final int MaxPrefetchedSoundsLongQcp					= 0;
	public static final int MaxPrefetchedSoundsShortAmr					= 0;
	public static final int MaxPrefetchedSoundsShortQcp					= 0;
	public static final int PrefetchedSoundTimeLongAmr					= 145;
	/**
	 * Every QCP timing, prefetched or started, long or short, is 0.
	 */
	public static final int PrefetchedSoundTimeLongQcp					= 0;
	public static final int PrefetchedSoundTimeShortQcp					= 0;
	public static final int StartedSoundTimeLongAmr						= 65;
	public static final int StartedSoundTimeLongQcp						= 0;
	public static final int StartedSoundTimeShortAmr					= 80;
	public static final int StartedSoundTimeShortQcp					= 0;
	
	//Target keys codes
	public static final int KeyCodeFire								= 9999;
	/**
	 * Same 9999 as KeyCodeFire above it and HardwareManagerOperatorID, each written as its own
	 * literal.
	 */
	public static final int FlightKeyCodeFire						= 9999;
	/**
	 * The soft keys use 99998 and 99999, the same pair as KeyCodeLeftSoftkey and
	 * KeyCodeRightSoftkey below.
	 */
	public static final int FlightKeyCodeLeftSoftkey				= 99998;
	public static final int FlightKeyCodeRightSoftkey				= 99999;

	/**
	 * Many key codes in this block share 99999 or 99998, so a value matching one of them also
	 * matches every other field with that value, and two equal ones cannot be case labels in one
	 * switch.
	 */
	public static final int KeyCodeEnter											= 99999;
	/**
	 * The four arrows use consecutive negatives: Right -9999, Left -9998, Down -9997, Up -9996.
	 */
	public static final int KeyCodeRight											= -9999;
	public static final int KeyCodeLShift											= 99999;
	/**
	 * Pound, Space and Star use the character codes of '#', ' ' and '*', namely 35, 32 and 42.
	 */
	public static final int KeyCodePound											= 35;	/* # */
	public static final int KeyCodeBack 											= 99999;
	public static final int KeyCodeCaps											= 99999;
	public static final int KeyCodeMenu											= 99999;
	public static final int KeyCodeLeft 											= -9998;
	public static final int KeyCodeDown 											= -9997;
	public static final int KeyCodeUp	 											= -9996;
	public static final int KeyCodeEnd	 											= 99999;
	/**
	 * KeyCodeSend is -10, distinct from the arrow codes and from the 99999 and 99998 values.
	 */
	public static final int KeyCodeSend 											= -10;
	public static final int KeyCodeSpace										= 32;	/* 	' '   */
	public static final int KeyCodeShift 											= 99999;
	/**
	 * KeyCodeAlt, KeyCodeAccept and KeyCodeLeftSoftkey all share 99998.
	 */
	public static final int KeyCodeAlt											= 99998;
	public static final int KeyCodeSymbol  										= 99999;
	public static final int KeyCodeStar											= 42;	/* 	*		*/
	public static final int KeyCodeRShift											= 99999;	
	public static final int KeyCodeAccept										= 99998;
	public static final int KeyCodeDecline 										= 99999;
	public static final int KeyCodeWheelUp 										= 99999;	
	public static final int KeyCodeBackspace 										= 99999;
	public static final int KeyCodeVolumeUp 										= 99999;
	public static final int KeyCodeUnused1 										= 99999;	
	public static final int KeyCodeWheelClick 									= 99999;
	public static final int KeyCodeVolumeDown 									= 99999;
	public static final int KeyCodeLeftSoftkey 									= 99998;	// Left soft key
	public static final int KeyCodeClamshell1										= 99999;
	/**
	 * 99999, the same value as FlightKeyCodeRightSoftkey.
	 */
	public static final int KeyCodeRightSoftkey									= 99999;
	public static final int KeyCodeMediaPlayer										= 99999;
	public static final int KeyCodeWheelDown 										= 99999;
	public static final int KeyCodeClamshell2 										= 99999;
	public static final int KeyCodeClamshell3 										= 99999;

	//For SDK15 emulator
	public static final int SDK15ForceStarKeyAlternateCode = 99999;
	/**
	 * Most SDK15Force entries are 99999; the exceptions are SDK15ForceKeyReleasedEmulationDelay at
	 * 0 and SDK15ForceMaxSoundVolume at 100.
	 */
	public static final int SDK15ForcePoundKeyAlternateCode = 99999;
	public static final int SDK15ForceKey0AlternateCode = 99999;
	public static final int SDK15ForceKey1AlternateCode = 99999;
	public static final int SDK15ForceKey2AlternateCode = 99999;
	public static final int SDK15ForceKey3AlternateCode = 99999;
	public static final int SDK15ForceKey4AlternateCode = 99999;
	public static final int SDK15ForceKey5AlternateCode = 99999;
	public static final int SDK15ForceKey6AlternateCode = 99999;
	public static final int SDK15ForceKey7AlternateCode = 99999;
	public static final int SDK15ForceKey8AlternateCode = 99999;
	public static final int SDK15ForceKey9AlternateCode = 99999;
	/**
	 * 0 here against 500 for SDK15KeyReleasedEmulationDelay.
	 */
	public static final int SDK15ForceKeyReleasedEmulationDelay = 0;
	public static final int SDK15ForceMaxRecords = 99999;
	public static final int SDK15ForceFN0KeyCode = 99999;
	public static final int SDK15ForceFN1KeyCode = 99999;
	public static final int SDK15ForceFN2KeyCode = 99999;
	public static final int SDK15ForceFN3KeyCode = 99999;
	public static final int SDK15ForceFN4KeyCode = 99999;
	public static final int SDK15ForceFN5KeyCode = 99999;
	public static final int SDK15ForceFN6KeyCode = 99999;
	public static final int SDK15ForceFN7KeyCode = 99999;
	public static final int SDK15ForceFN8KeyCode = 99999;
	public static final int SDK15ForceFN9KeyCode = 99999;
	/**
	 * Same 100 as SDK15MaxSoundVolume and SetNativeVolumePctValue.
	 */
	public static final int SDK15ForceMaxSoundVolume = 100;
	/**
	 * Both forced screen sides are 99999, far above the 360 by 640 SDK15 screen values.
	 */
	public static final int SDK15ForceScreenWidth = 99999;
	public static final int SDK15ForceScreenHeight = 99999;

	/**
	 * One touch point.
	 */
	public static final int NbTouchDetected                                 = 1;

	// Accessors for the constants above
	public static int GetAlphaLevel() { return AlphaLevel; }
	/**
	 * Each getter returns a constant whose value is inlined when this class is compiled, so after
	 * an edit, recompiling this class alone updates callers that go through getters, while callers
	 * that read the field directly keep the old value until they are recompiled too.
	 */
	public static int GetAndroidApiLevel() { return AndroidApiLevel; }
	public static int GetAndroidNDKApiLevel() { return AndroidNDKApiLevel; }
	public static int GetBrewAnnunciatorBarHeight() { return BrewAnnunciatorBarHeight; }
	public static int GetBrewMixerDeviceBitRate() { return BrewMixerDeviceBitRate; }
	public static int GetBytesByPixel() { return BytesByPixel; }
	public static int GetBytesByPixelMutable() { return BytesByPixelMutable; }
	public static int GetBytesByPixelPalettized() { return BytesByPixelPalettized; }
	public static int GetCanvasHeight() { return CanvasHeight; }
	public static int GetCanvasWidth() { return CanvasWidth; }
	/**
	 * Returns 640.
	 */
	public static int GetDisplayHeight() { return DisplayHeight; }
	public static int GetDisplayHeightWithoutVirtualDPAD() { return DisplayHeightWithoutVirtualDPAD; }
	public static int GetDisplayWidth() { return DisplayWidth; }
	public static int GetDisplayWidthWithoutVirtualDPAD() { return DisplayWidthWithoutVirtualDPAD; }
	/**
	 * Returns -1.
	 */
	public static int GetDpi() { return Dpi; }
	public static int GetEventThreadSleepTime() { return EventThreadSleepTime; }
	/**
	 * Returns -1.
	 */
	public static int GetFlightFrameLimiterMaxFps() { return FlightFrameLimiterMaxFps; }
	public static int GetFlightKeyCodeFire() { return FlightKeyCodeFire; }
	public static int GetFlightKeyCodeLeftSoftkey() { return FlightKeyCodeLeftSoftkey; }
	public static int GetFlightKeyCodeRightSoftkey() { return FlightKeyCodeRightSoftkey; }
	/**
	 * Returns 1019752, which does not follow changes to HadesDeviceID.
	 */
	public static int GetFlightTargetID() { return FlightTargetID; }
	public static int GetForcePeriodicInvalidateTime() { return ForcePeriodicInvalidateTime; }
	public static int GetFreeHeapAfterMaxImage() { return FreeHeapAfterMaxImage; }
	public static int GetFullScreenHeight() { return FullScreenHeight; }
	public static int GetFullScreenWidth() { return FullScreenWidth; }
	public static int GetHadesCarrierID() { return HadesCarrierID; }
	/**
	 * Returns 19752, the same value GetMdmDeviceID returns.
	 */
	public static int GetHadesDeviceID() { return HadesDeviceID; }
	public static int GetHardwareManagerOperatorID() { return HardwareManagerOperatorID; }
	public static int GetHardwareManagerPlatformID() { return HardwareManagerPlatformID; }
	public static int GetHdMgrID() { return HdMgrID; }
	/**
	 * Returns 16619520, the same value as GetMaxAllocatedHeap and GetUsableHeap.
	 */
	public static int GetHeap() { return Heap; }
	public static int GetIdleOnTimeoutTime() { return IdleOnTimeoutTime; }
	public static int GetInactivityTimeoutMs() { return InactivityTimeoutMs; }
	public static int GetInvalidTimeIntervalHigherBound() { return InvalidTimeIntervalHigherBound; }
	public static int GetInvalidTimeIntervalLowerBound() { return InvalidTimeIntervalLowerBound; }
	public static int GetJBenchmark12DShapesScore() { return JBenchmark12DShapesScore; }
	public static int GetJBenchmark13DShapesScore() { return JBenchmark13DShapesScore; }
	public static int GetJBenchmark1AnimationScore() { return JBenchmark1AnimationScore; }
	public static int GetJBenchmark1FillRateScore() { return JBenchmark1FillRateScore; }
	public static int GetJBenchmark1FreeMemory() { return JBenchmark1FreeMemory; }
	public static int GetJBenchmark1Rating() { return JBenchmark1Rating; }
	public static int GetJBenchmark1TextScore() { return JBenchmark1TextScore; }
	public static int GetJBenchmark1TotalMemory() { return JBenchmark1TotalMemory; }
	public static int GetJBenchmark3DRatingHigh() { return JBenchmark3DRatingHigh; }
	public static int GetJBenchmark3DRatingLow() { return JBenchmark3DRatingLow; }
	public static int GetKeyCodeAccept() { return KeyCodeAccept; }
	public static int GetKeyCodeAlt() { return KeyCodeAlt; }
	public static int GetKeyCodeBack() { return KeyCodeBack; }
	public static int GetKeyCodeBackspace() { return KeyCodeBackspace; }
	public static int GetKeyCodeCaps() { return KeyCodeCaps; }
	public static int GetKeyCodeClamshell1() { return KeyCodeClamshell1; }
	public static int GetKeyCodeClamshell2() { return KeyCodeClamshell2; }
	public static int GetKeyCodeClamshell3() { return KeyCodeClamshell3; }
	public static int GetKeyCodeDecline() { return KeyCodeDecline; }
	public static int GetKeyCodeDown() { return KeyCodeDown; }
	public static int GetKeyCodeEnd() { return KeyCodeEnd; }
	public static int GetKeyCodeEnter() { return KeyCodeEnter; }
	public static int GetKeyCodeFire() { return KeyCodeFire; }
	public static int GetKeyCodeLShift() { return KeyCodeLShift; }
	/**
	 * GetKeyCodeLeft returns -9998, one above GetKeyCodeRight's -9999.
	 */
	public static int GetKeyCodeLeft() { return KeyCodeLeft; }
	public static int GetKeyCodeLeftSoftkey() { return KeyCodeLeftSoftkey; }
	public static int GetKeyCodeMediaPlayer() { return KeyCodeMediaPlayer; }
	public static int GetKeyCodeMenu() { return KeyCodeMenu; }
	/**
	 * Returns 35, the code of '#'.
	 */
	public static int GetKeyCodePound() { return KeyCodePound; }
	public static int GetKeyCodeRShift() { return KeyCodeRShift; }
	public static int GetKeyCodeRight() { return KeyCodeRight; }
	public static int GetKeyCodeRightSoftkey() { return KeyCodeRightSoftkey; }
	public static int GetKeyCodeSend() { return KeyCodeSend; }
	public static int GetKeyCodeShift() { return KeyCodeShift; }
	public static int GetKeyCodeSpace() { return KeyCodeSpace; }
	public static int GetKeyCodeStar() { return KeyCodeStar; }
	public static int GetKeyCodeSymbol() { return KeyCodeSymbol; }
	public static int GetKeyCodeUnused1() { return KeyCodeUnused1; }
	public static int GetKeyCodeUp() { return KeyCodeUp; }
	public static int GetKeyCodeVolumeDown() { return KeyCodeVolumeDown; }
	public static int GetKeyCodeVolumeUp() { return KeyCodeVolumeUp; }
	public static int GetKeyCodeWheelClick() { return KeyCodeWheelClick; }
	public static int GetKeyCodeWheelDown() { return KeyCodeWheelDown; }
	public static int GetKeyCodeWheelUp() { return KeyCodeWheelUp; }
	public static int GetKtexelsPerSecond() { return KtexelsPerSecond; }
	public static int GetLargeSysFont() { return LargeSysFont; }
	public static int GetLinpackCPUScore() { return LinpackCPUScore; }
	public static int GetMainLoopPausedSleepTime() { return MainLoopPausedSleepTime; }
	public static int GetMainLoopSleepTime() { return MainLoopSleepTime; }
	public static int GetMasterVolumeScaleFactor() { return MasterVolumeScaleFactor; }
	/**
	 * Returns Heap, since the field is defined from it.
	 */
	public static int GetMaxAllocatedHeap() { return MaxAllocatedHeap; }
	public static int GetMaxAllocatedHeapAfterImage() { return MaxAllocatedHeapAfterImage; }
	public static int GetMaxGameSize() { return MaxGameSize; }
	public static int GetMaxImageSizeXxXFullyUsedMemory() { return MaxImageSizeXxXFullyUsedMemory; }
	public static int GetMaxImageSizeXxXWithFreeMemory() { return MaxImageSizeXxXWithFreeMemory; }
	public static int GetMaxLights() { return MaxLights; }
	public static int GetMaxNbImageSizeXxX() { return MaxNbImageSizeXxX; }
	public static int GetMaxPrefetchedSoundsLongAmr() { return MaxPrefetchedSoundsLongAmr; }
	public static int GetMaxPrefetchedSoundsLongMid() { return MaxPrefetchedSoundsLongMid; }
	public static int GetMaxPrefetchedSoundsLongQcp() { return MaxPrefetchedSoundsLongQcp; }
	public static int GetMaxPrefetchedSoundsLongWav() { return MaxPrefetchedSoundsLongWav; }
	public static int GetMaxPrefetchedSoundsShortAmr() { return MaxPrefetchedSoundsShortAmr; }
	public static int GetMaxPrefetchedSoundsShortMid() { return MaxPrefetchedSoundsShortMid; }
	public static int GetMaxPrefetchedSoundsShortQcp() { return MaxPrefetchedSoundsShortQcp; }
	public static int GetMaxPrefetchedSoundsShortWav() { return MaxPrefetchedSoundsShortWav; }
	public static int GetMaxSpriteCropDimension() { return MaxSpriteCropDimension; }
	public static int GetMaxTextureDimension() { return MaxTextureDimension; }
	public static int GetMaxTextureHeight() { return MaxTextureHeight; }
	public static int GetMaxTextureWidth() { return MaxTextureWidth; }
	public static int GetMaxTransformsPerVertex() { return MaxTransformsPerVertex; }
	public static int GetMaxViewportDimension() { return MaxViewportDimension; }
	/**
	 * Returns HadesDeviceID, since the field is defined from it.
	 */
	public static int GetMdmDeviceID() { return MdmDeviceID; }
	public static int GetMediumSysFont() { return MediumSysFont; }
	public static int GetMemUsedMutableImg128x128() { return MemUsedMutableImg128x128; }
	public static int GetMemUsedMutableImg64x64() { return MemUsedMutableImg64x64; }
	public static int GetMemUsedPalettizedImg128x128() { return MemUsedPalettizedImg128x128; }
	public static int GetMemUsedPalettizedImg64x64() { return MemUsedPalettizedImg64x64; }
	public static int GetMixerBufferSize() { return MixerBufferSize; }
	public static int GetMixerSamplingRateCorrectionRatio() { return MixerSamplingRateCorrectionRatio; }
	public static int GetNbTouchDetected() { return NbTouchDetected; }
	public static int GetNeocore3DScore() { return Neocore3DScore; }
	public static int GetNetworkTimeOutLimit() { return NetworkTimeOutLimit; }
	public static int GetNumberOfTextureUnits() { return NumberOfTextureUnits; }
	public static int GetNumberOfThreads() { return NumberOfThreads; }
	public static int GetPcmOSConsumptionSpeedFor1000msOfData() { return PcmOSConsumptionSpeedFor1000msOfData; }
	public static int GetPlatformID() { return PlatformID; }
	public static int GetPrefetchedSoundTimeLongAmr() { return PrefetchedSoundTimeLongAmr; }
	public static int GetPrefetchedSoundTimeLongMid() { return PrefetchedSoundTimeLongMid; }
	public static int GetPrefetchedSoundTimeLongQcp() { return PrefetchedSoundTimeLongQcp; }
	public static int GetPrefetchedSoundTimeLongWav() { return PrefetchedSoundTimeLongWav; }
	public static int GetPrefetchedSoundTimeShortAmr() { return PrefetchedSoundTimeShortAmr; }
	public static int GetPrefetchedSoundTimeShortMid() { return PrefetchedSoundTimeShortMid; }
	public static int GetPrefetchedSoundTimeShortQcp() { return PrefetchedSoundTimeShortQcp; }
	public static int GetPrefetchedSoundTimeShortWav() { return PrefetchedSoundTimeShortWav; }
	public static int GetRSMaxNumber() { return RSMaxNumber; }
	public static int GetRSMaxSize() { return RSMaxSize; }
	public static int GetRunTimePngArraySize() { return RunTimePngArraySize; }
	public static int GetSDK15FN0KeyCode() { return SDK15FN0KeyCode; }
	public static int GetSDK15FN1KeyCode() { return SDK15FN1KeyCode; }
	public static int GetSDK15FN2KeyCode() { return SDK15FN2KeyCode; }
	public static int GetSDK15FN3KeyCode() { return SDK15FN3KeyCode; }
	public static int GetSDK15FN4KeyCode() { return SDK15FN4KeyCode; }
	public static int GetSDK15FN5KeyCode() { return SDK15FN5KeyCode; }
	public static int GetSDK15FN6KeyCode() { return SDK15FN6KeyCode; }
	public static int GetSDK15FN7KeyCode() { return SDK15FN7KeyCode; }
	public static int GetSDK15FN8KeyCode() { return SDK15FN8KeyCode; }
	public static int GetSDK15FN9KeyCode() { return SDK15FN9KeyCode; }
	public static int GetSDK15ForceFN0KeyCode() { return SDK15ForceFN0KeyCode; }
	public static int GetSDK15ForceFN1KeyCode() { return SDK15ForceFN1KeyCode; }
	public static int GetSDK15ForceFN2KeyCode() { return SDK15ForceFN2KeyCode; }
	public static int GetSDK15ForceFN3KeyCode() { return SDK15ForceFN3KeyCode; }
	public static int GetSDK15ForceFN4KeyCode() { return SDK15ForceFN4KeyCode; }
	public static int GetSDK15ForceFN5KeyCode() { return SDK15ForceFN5KeyCode; }
	public static int GetSDK15ForceFN6KeyCode() { return SDK15ForceFN6KeyCode; }
	public static int GetSDK15ForceFN7KeyCode() { return SDK15ForceFN7KeyCode; }
	public static int GetSDK15ForceFN8KeyCode() { return SDK15ForceFN8KeyCode; }
	public static int GetSDK15ForceFN9KeyCode() { return SDK15ForceFN9KeyCode; }
	public static int GetSDK15ForceKey0AlternateCode() { return SDK15ForceKey0AlternateCode; }
	public static int GetSDK15ForceKey1AlternateCode() { return SDK15ForceKey1AlternateCode; }
	public static int GetSDK15ForceKey2AlternateCode() { return SDK15ForceKey2AlternateCode; }
	public static int GetSDK15ForceKey3AlternateCode() { return SDK15ForceKey3AlternateCode; }
	public static int GetSDK15ForceKey4AlternateCode() { return SDK15ForceKey4AlternateCode; }
	public static int GetSDK15ForceKey5AlternateCode() { return SDK15ForceKey5AlternateCode; }
	public static int GetSDK15ForceKey6AlternateCode() { return SDK15ForceKey6AlternateCode; }
	public static int GetSDK15ForceKey7AlternateCode() { return SDK15ForceKey7AlternateCode; }
	public static int GetSDK15ForceKey8AlternateCode() { return SDK15ForceKey8AlternateCode; }
	public static int GetSDK15ForceKey9AlternateCode() { return SDK15ForceKey9AlternateCode; }
	/**
	 * Returns 0, against 500 from GetSDK15KeyReleasedEmulationDelay.
	 */
	public static int GetSDK15ForceKeyReleasedEmulationDelay() { return SDK15ForceKeyReleasedEmulationDelay; }
	public static int GetSDK15ForceMaxRecords() { return SDK15ForceMaxRecords; }
	public static int GetSDK15ForceMaxSoundVolume() { return SDK15ForceMaxSoundVolume; }
	public static int GetSDK15ForcePoundKeyAlternateCode() { return SDK15ForcePoundKeyAlternateCode; }
	public static int GetSDK15ForceScreenHeight() { return SDK15ForceScreenHeight; }
	public static int GetSDK15ForceScreenWidth() { return SDK15ForceScreenWidth; }
	public static int GetSDK15ForceStarKeyAlternateCode() { return SDK15ForceStarKeyAlternateCode; }
	public static int GetSDK15ForceVibrationDurationMultiplier() { return SDK15ForceVibrationDurationMultiplier; }
	public static int GetSDK15ForceWatchdogExtraTime() { return SDK15ForceWatchdogExtraTime; }
	public static int GetSDK15Key0AlternateCode() { return SDK15Key0AlternateCode; }
	public static int GetSDK15Key1AlternateCode() { return SDK15Key1AlternateCode; }
	public static int GetSDK15Key2AlternateCode() { return SDK15Key2AlternateCode; }
	public static int GetSDK15Key3AlternateCode() { return SDK15Key3AlternateCode; }
	public static int GetSDK15Key4AlternateCode() { return SDK15Key4AlternateCode; }
	public static int GetSDK15Key5AlternateCode() { return SDK15Key5AlternateCode; }
	public static int GetSDK15Key6AlternateCode() { return SDK15Key6AlternateCode; }
	public static int GetSDK15Key7AlternateCode() { return SDK15Key7AlternateCode; }
	public static int GetSDK15Key8AlternateCode() { return SDK15Key8AlternateCode; }
	public static int GetSDK15Key9AlternateCode() { return SDK15Key9AlternateCode; }
	/**
	 * Returns 500.
	 */
	public static int GetSDK15KeyReleasedEmulationDelay() { return SDK15KeyReleasedEmulationDelay; }
	public static int GetSDK15MaxRecords() { return SDK15MaxRecords; }
	public static int GetSDK15MaxSoundVolume() { return SDK15MaxSoundVolume; }
	public static int GetSDK15PoundKeyAlternateCode() { return SDK15PoundKeyAlternateCode; }
	public static int GetSDK15ScreenHeight() { return SDK15ScreenHeight; }
	public static int GetSDK15ScreenWidth() { return SDK15ScreenWidth; }
	public static int GetSDK15StarKeyAlternateCode() { return SDK15StarKeyAlternateCode; }
	public static int GetSDK15VibrationDurationMultiplier() { return SDK15VibrationDurationMultiplier; }
	public static int GetSDK15WatchdogExtraTime() { return SDK15WatchdogExtraTime; }
	public static int GetScreenSizeJadHeightOverride() { return ScreenSizeJadHeightOverride; }
	public static int GetScreenSizeJadWidthOverride() { return ScreenSizeJadWidthOverride; }
	/**
	 * The 72 SdkKey getters that follow all return 0.
	 */
	public static int GetSdkKey0FlightKey0() { return SdkKey0FlightKey0; }
	public static int GetSdkKey0FlightKey1() { return SdkKey0FlightKey1; }
	public static int GetSdkKey0FlightKey2() { return SdkKey0FlightKey2; }
	public static int GetSdkKey1FlightKey0() { return SdkKey1FlightKey0; }
	public static int GetSdkKey1FlightKey1() { return SdkKey1FlightKey1; }
	public static int GetSdkKey1FlightKey2() { return SdkKey1FlightKey2; }
	public static int GetSdkKey2FlightKey0() { return SdkKey2FlightKey0; }
	public static int GetSdkKey2FlightKey1() { return SdkKey2FlightKey1; }
	public static int GetSdkKey2FlightKey2() { return SdkKey2FlightKey2; }
	public static int GetSdkKey3FlightKey0() { return SdkKey3FlightKey0; }
	public static int GetSdkKey3FlightKey1() { return SdkKey3FlightKey1; }
	public static int GetSdkKey3FlightKey2() { return SdkKey3FlightKey2; }
	public static int GetSdkKey4FlightKey0() { return SdkKey4FlightKey0; }
	public static int GetSdkKey4FlightKey1() { return SdkKey4FlightKey1; }
	public static int GetSdkKey4FlightKey2() { return SdkKey4FlightKey2; }
	public static int GetSdkKey5FlightKey0() { return SdkKey5FlightKey0; }
	public static int GetSdkKey5FlightKey1() { return SdkKey5FlightKey1; }
	public static int GetSdkKey5FlightKey2() { return SdkKey5FlightKey2; }
	public static int GetSdkKey6FlightKey0() { return SdkKey6FlightKey0; }
	public static int GetSdkKey6FlightKey1() { return SdkKey6FlightKey1; }
	public static int GetSdkKey6FlightKey2() { return SdkKey6FlightKey2; }
	public static int GetSdkKey7FlightKey0() { return SdkKey7FlightKey0; }
	public static int GetSdkKey7FlightKey1() { return SdkKey7FlightKey1; }
	public static int GetSdkKey7FlightKey2() { return SdkKey7FlightKey2; }
	public static int GetSdkKey8FlightKey0() { return SdkKey8FlightKey0; }
	public static int GetSdkKey8FlightKey1() { return SdkKey8FlightKey1; }
	public static int GetSdkKey8FlightKey2() { return SdkKey8FlightKey2; }
	public static int GetSdkKey9FlightKey0() { return SdkKey9FlightKey0; }
	public static int GetSdkKey9FlightKey1() { return SdkKey9FlightKey1; }
	public static int GetSdkKey9FlightKey2() { return SdkKey9FlightKey2; }
	public static int GetSdkKeyBackFlightKey0() { return SdkKeyBackFlightKey0; }
	public static int GetSdkKeyBackFlightKey1() { return SdkKeyBackFlightKey1; }
	public static int GetSdkKeyBackFlightKey2() { return SdkKeyBackFlightKey2; }
	public static int GetSdkKeyCenterFlightKey0() { return SdkKeyCenterFlightKey0; }
	public static int GetSdkKeyCenterFlightKey1() { return SdkKeyCenterFlightKey1; }
	public static int GetSdkKeyCenterFlightKey2() { return SdkKeyCenterFlightKey2; }
	public static int GetSdkKeyClearFlightKey0() { return SdkKeyClearFlightKey0; }
	public static int GetSdkKeyClearFlightKey1() { return SdkKeyClearFlightKey1; }
	public static int GetSdkKeyClearFlightKey2() { return SdkKeyClearFlightKey2; }
	public static int GetSdkKeyDownFlightKey0() { return SdkKeyDownFlightKey0; }
	public static int GetSdkKeyDownFlightKey1() { return SdkKeyDownFlightKey1; }
	public static int GetSdkKeyDownFlightKey2() { return SdkKeyDownFlightKey2; }
	public static int GetSdkKeyLeftFlightKey0() { return SdkKeyLeftFlightKey0; }
	public static int GetSdkKeyLeftFlightKey1() { return SdkKeyLeftFlightKey1; }
	public static int GetSdkKeyLeftFlightKey2() { return SdkKeyLeftFlightKey2; }
	public static int GetSdkKeyLskFlightKey0() { return SdkKeyLskFlightKey0; }
	public static int GetSdkKeyLskFlightKey1() { return SdkKeyLskFlightKey1; }
	public static int GetSdkKeyLskFlightKey2() { return SdkKeyLskFlightKey2; }
	public static int GetSdkKeyMenuFlightKey0() { return SdkKeyMenuFlightKey0; }
	public static int GetSdkKeyMenuFlightKey1() { return SdkKeyMenuFlightKey1; }
	public static int GetSdkKeyMenuFlightKey2() { return SdkKeyMenuFlightKey2; }
	public static int GetSdkKeyPoundFlightKey0() { return SdkKeyPoundFlightKey0; }
	public static int GetSdkKeyPoundFlightKey1() { return SdkKeyPoundFlightKey1; }
	public static int GetSdkKeyPoundFlightKey2() { return SdkKeyPoundFlightKey2; }
	public static int GetSdkKeyRightFlightKey0() { return SdkKeyRightFlightKey0; }
	public static int GetSdkKeyRightFlightKey1() { return SdkKeyRightFlightKey1; }
	public static int GetSdkKeyRightFlightKey2() { return SdkKeyRightFlightKey2; }
	public static int GetSdkKeyRskFlightKey0() { return SdkKeyRskFlightKey0; }
	public static int GetSdkKeyRskFlightKey1() { return SdkKeyRskFlightKey1; }
	public static int GetSdkKeyRskFlightKey2() { return SdkKeyRskFlightKey2; }
	public static int GetSdkKeyStarFlightKey0() { return SdkKeyStarFlightKey0; }
	public static int GetSdkKeyStarFlightKey1() { return SdkKeyStarFlightKey1; }
	public static int GetSdkKeyStarFlightKey2() { return SdkKeyStarFlightKey2; }
	public static int GetSdkKeyUpFlightKey0() { return SdkKeyUpFlightKey0; }
	public static int GetSdkKeyUpFlightKey1() { return SdkKeyUpFlightKey1; }
	public static int GetSdkKeyUpFlightKey2() { return SdkKeyUpFlightKey2; }
	public static int GetSdkKeyVolDownFlightKey0() { return SdkKeyVolDownFlightKey0; }
	public static int GetSdkKeyVolDownFlightKey1() { return SdkKeyVolDownFlightKey1; }
	public static int GetSdkKeyVolDownFlightKey2() { return SdkKeyVolDownFlightKey2; }
	public static int GetSdkKeyVolUpFlightKey0() { return SdkKeyVolUpFlightKey0; }
	public static int GetSdkKeyVolUpFlightKey1() { return SdkKeyVolUpFlightKey1; }
	public static int GetSdkKeyVolUpFlightKey2() { return SdkKeyVolUpFlightKey2; }
	/**
	 * Returns 100.
	 */
	public static int GetSetNativeVolumePctValue() { return SetNativeVolumePctValue; }
	public static int GetSmallSysFont() { return SmallSysFont; }
	public static int GetSprintAPIPlaySoundDefectiveDurationAfterInterrupt() { return SprintAPIPlaySoundDefectiveDurationAfterInterrupt; }
	public static int GetStartedSoundTimeLongAmr() { return StartedSoundTimeLongAmr; }
	public static int GetStartedSoundTimeLongMid() { return StartedSoundTimeLongMid; }
	public static int GetStartedSoundTimeLongQcp() { return StartedSoundTimeLongQcp; }
	public static int GetStartedSoundTimeLongWav() { return StartedSoundTimeLongWav; }
	public static int GetStartedSoundTimeShortAmr() { return StartedSoundTimeShortAmr; }
	public static int GetStartedSoundTimeShortMid() { return StartedSoundTimeShortMid; }
	public static int GetStartedSoundTimeShortQcp() { return StartedSoundTimeShortQcp; }
	public static int GetStartedSoundTimeShortWav() { return StartedSoundTimeShortWav; }
	public static int GetStatusBarHeight() { return StatusBarHeight; }
	public static int GetSystemVSRealTimeRatio() { return SystemVSRealTimeRatio; }
	/**
	 * Returns 0.
	 */
	public static int GetTimeDelayBeforeExitOnFlipClose() { return TimeDelayBeforeExitOnFlipClose; }
	public static int GetTimeToWaitBeforePlayingAnotherVibration() { return TimeToWaitBeforePlayingAnotherVibration; }
	public static int GetTimeToWaitBeforeStopSound() { return TimeToWaitBeforeStopSound; }
	public static int GetTrianglesPerSecond() { return TrianglesPerSecond; }
	public static int GetUiThreadSleepTime() { return UiThreadSleepTime; }
	public static int GetUpperBarInGameHeight() { return UpperBarInGameHeight; }
	/**
	 * Returns Heap, since UsableHeap is defined from it.
	 */
	public static int GetUsableHeap() { return UsableHeap; }
	/**
	 * Returns 640 through DisplayHeight, since UsedHeight is defined from it.
	 */
	public static int GetUsedHeight() { return UsedHeight; }
	public static int GetUsedWidth() { return UsedWidth; }
	public static int GetVDPadHeight() { return VDPadHeight; }
	public static int GetVDPadWidth() { return VDPadWidth; }
	public static int GetVibrationDivisiveFactor() { return VibrationDivisiveFactor; }
	public static int GetVibrationHardwareId() { return VibrationHardwareId; }
	public static int GetVideoMemory() { return VideoMemory; }
	/**
	 * Returns -1, the int value of 0xFFFFFFFF.
	 */
	public static int GetWinKeyReservedVirtualCode() { return WinKeyReservedVirtualCode; }
	/**
	 * Returns 10, the same as GetMainLoopSleepTime.
	 */
	public static int GetYieldDefectiveMainLoopSleepDuration() { return YieldDefectiveMainLoopSleepDuration; }
}
