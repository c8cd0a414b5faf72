package com.ea.game;

public class DDMath
{
	// public members & variable
	//==========================
	private static int[] m_sinTable = null;
	private static byte[] m_atanTable = null;
	public static int[][] m_vertices;
	public static int[] m_intersectionPointObject;

	public final static int VERTEX_A = 0;
	public final static int VERTEX_B = 1;
	public final static int VERTEX_C = 2;
	public final static int VERTEX_D = 3;
	public final static int NUM_VERTICES = 4;
	public final static int VERTEX_XPOS = 0;
	public final static int VERTEX_YPOS = 1;
	public final static int NUM_VERTEX_COORDS = 2;


	// misc. compile logic constants
	//=============================
	public final static int BITSHIFT = 8;
	public final static int BITSHIFT_TRIG = 16;
	public final static int SIN_TABLE_LENGTH = 256;
	private final static boolean RANDOM_DEBUG_OUTPUT = false;

	// variables
	//===========
	private static long m_randomSeed;

	// Enumerated options for various functions.
	public final static int DONT_USE_INFINITE_LINE_CHECK = 0;
	public final static int USE_INFINITE_LINE_CHECK = DONT_USE_INFINITE_LINE_CHECK + 1;

	// quick sort variables
	//=====================
	private static int[] sortNumbers;
	private static int sortNumber;

	// Angle Constants.
	public final static int ANGLE_360 = 0x100;
	public final static int ANGLE_MASK_MAXVALUE = 0xFF;

	public final static int ANGLE_338 = 0xF0;
	public final static int ANGLE_315 = 0xE0;
	public final static int ANGLE_270 = 0xC0;
	public final static int ANGLE_225 = 0xA0;
	public final static int ANGLE_200 = 0x8E;
	public final static int ANGLE_180 = 0x80;
	public final static int ANGLE_175 = 0x7C;
	public final static int ANGLE_170 = 0x78;
	public final static int ANGLE_165 = 0x75;
	public final static int ANGLE_163 = 0x73;
	public final static int ANGLE_160 = 0x71;
	public final static int ANGLE_150 = 0x6A;
	public final static int ANGLE_140 = 0x63;
	public final static int ANGLE_135 = 0x60;
	public final static int ANGLE_120 = 0x55;
	public final static int ANGLE_100 = 0x47;
	public final static int ANGLE_90 = 0x40;
	public final static int ANGLE_80 = 0x38;
	public final static int ANGLE_70 = 0x31;
	public final static int ANGLE_60 = 0x2A;
	public final static int ANGLE_50 = 0x23;
	public final static int ANGLE_45 = 0x20;
	public final static int ANGLE_40 = 0x1C;
	public final static int ANGLE_30 = 0x15;
	public final static int ANGLE_23 = 0x10;
	public final static int ANGLE_20 = 0x0E;
	public final static int ANGLE_15 = 0x0A;
	public final static int ANGLE_10 = 0x07;
	public final static int ANGLE_5 = 0x03;
	public final static int ANGLE_0 = 0x00;



	// ctor, initers, and de-initers
	//===============================
	public DDMath()
	{
		m_sinTable = null;
		m_atanTable = null;
	}

	public static void init()
	{
		m_sinTable = unpackSinTableFile(DDFile.loadFileBytes("/sintab.bin"));
		m_atanTable = unpackAtanTableFile(DDFile.loadFileBytes("/atan.bin"));
		m_vertices = new int[NUM_VERTICES][NUM_VERTEX_COORDS];
		m_intersectionPointObject = new int[NUM_VERTEX_COORDS * NUM_VERTICES + 1];
		initRandom();
	}


	// static functions (trig table managers)
	//=======================================
	public static int[] unpackSinTableFile(byte[] array)
	{
		final int TABLE_SIZE = SIN_TABLE_LENGTH;
		final int ONTABLE_INCR = (TABLE_SIZE / 2);	// NOTE: each pass fills half of the wave; the stored quarter wave is read forward, then backward after the peak

		int i = 0;
		int j = 0;
		int k;

		int val;
		int decr;

		int[] table = new int[TABLE_SIZE];
		if (array != null)
		{
			for (k = 0; k < 2; k++)
			{
				for (i = 0, j = 0, decr = 2, val = 0; j < ONTABLE_INCR; j++)
				{
					if (j == ONTABLE_INCR / 2)
					{
						val = 65536;
						decr = -decr;
					}
					else
					{
						val = (array[i + 0] & 255) | ((array[i + 1] & 255) << 8);
					}
					table[(k * (TABLE_SIZE / 2)) + j] = (k == 1 ? -val : val);
					i += decr;
				}
			}
			array = null;
			System.gc();
		}
		return table;
	}

	public static byte[] unpackAtanTableFile(byte[] array)
	{
		int i;
		int j;

		byte[] table = new byte[520];

		System.arraycopy(array, 24, table, 0x200, 8);

		for (i = 0, j = 0; i < 16; i += 2, j += 0x40)
		{
			buildAtanTab(table, array, array[i], j, array[i + 1]);
		}

		array = null;
		System.gc();

		return table;
	}

	private static void buildAtanTab(byte[] table, byte[] array, int a, int j, int b)
	{
		int k;
		int i;
		int h;
		int v;
		v = a;
		h = 0x10;

		i = 7;
		for (k = 0; k < 0x40; k++)
		{
			table[k + j] = (byte) v;

			if ((array[h] & (1 << i)) != 0)
			{
				v += b;
			}
			i--;
			if (i < 0)
			{
				i = 7;
				h++;
			}
		}
	}

	public static int sin(int angle)
	{
		return m_sinTable[angle & 0xFF];
	}

	public static int cos(int angle)
	{
		return m_sinTable[(angle + (ANGLE_360 / 4)) & 0xFF];
	}

	public static int atan(int x, int y)
	{
		int result = 0;
		try
		{
			int flags = 0;
			if (x < 0)
			{
				flags |= 0x100;
				x = -x;
			}
			if (y < 0)
			{
				flags |= 0x080;
				y = -y;
			}
			if (x == y)
			{
				result = m_atanTable[0x200 + (flags >> 6)] & 255;
			}
			else
			{
				if (y < x)
				{
					flags |= 0x040;
					int t = x;
					x = y;
					y = t;
				}
				if (y == 0)
				{
					result = m_atanTable[flags] & 255;
				}
				else
				{
					result = m_atanTable[flags + ((x << 6) / y)] & 255;
				}
			}
		}
		catch (Exception e) { }
		return result;
	}

	// initRandom - MUST be called once before using the random generator
	//============================================================
	public static void initRandom()
	{
		m_randomSeed = 0xD3F1BCDB;
		
		// Introduce some extra randomness by running the random generator randomly
		for (int i = ((int)MainFrame.m_canvas.getAppTime() & 0xFF); i > 0; i--)
			getRandom();
	}

	// Generate a random integer (seed's are based on current time)
	//=============================================================
	public static int getRandom()
	{
		m_randomSeed = 1103515245L * m_randomSeed + 12345;
		return (int) (m_randomSeed >> 16);
	}

	// Generate a random integer within a range
	//=========================================
	public static int getRandom(int min_val, int max_val)
	{
		return (min_val + (abs((int) getRandom()) % (max_val - min_val)));
	}

	public static int getPositiveRandom()
	{
		m_randomSeed = 1103515245L * m_randomSeed + 12345;
		return (int) (m_randomSeed >> 16) & 0x3FFFFFFF;
	}

	public static void setRandomSeed(long seed)
	{
		m_randomSeed = seed;
	}

	public static long getRandomSeed()
	{
		return(m_randomSeed);
	}


	/**
	 * Calculate a square root.
	 **/
	//=====================================================
	public static int sqrtRout(int toSqrt)
	{
		if (toSqrt <= 0)
		{
			return 1;
		}

		int r = toSqrt;
		int newX;
		while (true)
		{
			newX = (r + ((toSqrt / r))) >> 1;
			if ((newX >= r) || (newX <= 0))
			{
				break;
			}
			else
			{
				r = newX;
			}
		}
		return newX;
	}

	public static int max(int a, int b)
	{
		return (a > b ? a : b);
	}

	public static int min(int a, int b)
	{
		return (a < b ? a : b);
	}

	public static int restrictRange(int value, int min, int max)
	{
		return max(min(value, max), min);
	}

	/**
	 * Return a difference as offset from angle circle
	 **/
	public static int CalcModDifference(int a, int b)
	{
		int diff = a - b;
		if (diff < 0)
		{
			diff = -diff;
		}
		if (diff > 128)
		{
			diff = 255 - diff;
		}
		return diff;
	}

	/**
	 * returns true/false if new angle is between a range of angles.
	 **/
	//===========================================================
	public static boolean angleRangeCheck(int angle, int minAngle, int maxAngle)
	{
		if (((angle - minAngle) & 0xFF) <= ((maxAngle - minAngle) & 0xFF))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns the exponent of the smallest power of two that is not below the given number
	 **/
	public static int nextHighestPowerofTwo(int n)
	{
		if (n == 0)
		{
			return -1;
		}
		for (int i = 0; i < 32; i++)
		{
			// if i was possible to go over 31, bad stuff would happen
			// here and 1 << i would return negative value

			if ((1 << i) >= n)
			{
				return i;
			}
		}
		return -1;
	}

	//=======================================================
	public static int abs(int i)
	{
		return i > 0 ? i : -i;
	}

	//=======================================================
	public static double abs(double i)
	{
		return i > 0 ? i : -i;
	}

	//================================================
	public static boolean intersection(int checkType)
	{
		// PROGRAMMER'S NOTE:
		// If parallel lines exist, either they never intersect,
		// i.e. the system has no solution (geometrically: they
		// are diverging), or they will intersect in every point
		// (coincide).  Since it cannot be easilyWorldTest'ed which
		// case is valid here, bottom line is: the resulting
		// point will be gone from the screen when clipped.
		// Theoretically the solution in these cases is: X = Y
		// (X is coordinate on the first, Y on the second line),
		// Simple use of euclidian space also proves that both
		// cases are semantically same case to explain: that of
		// parallel lines

		long a = m_vertices[VERTEX_A][VERTEX_XPOS];	// @ ll start
		long b = m_vertices[VERTEX_A][VERTEX_YPOS];
		long c = m_vertices[VERTEX_B][VERTEX_XPOS];	// @ ll end
		long d = m_vertices[VERTEX_B][VERTEX_YPOS];
		long p = m_vertices[VERTEX_C][VERTEX_XPOS];	// @ sectioning line start
		long q = m_vertices[VERTEX_C][VERTEX_YPOS];
		long r = m_vertices[VERTEX_D][VERTEX_XPOS];	// @ sectioning line end
		long s = m_vertices[VERTEX_D][VERTEX_YPOS];

		long numx;
		long numy;

		long denom = (a - c) * (q - s) - (b - d) * (p - r);

		if (denom == 0)
		{
			// ooops! pressume: no intersection if parallel
			return false;
		}

		if (checkType == USE_INFINITE_LINE_CHECK)
		{
			return true;
		}

		long fac_1 = a * d - b * c;
		long fac_2 = p * s - q * r;

		numx = fac_1 * (p - r) - fac_2 * (a - c);
		numy = fac_1 * (q - s) - fac_2 * (b - d);

		//***NOTE:  Dividing the longs truncates the result toward zero!
		m_intersectionPointObject[VERTEX_XPOS] = (int) (numx / denom);
		m_intersectionPointObject[VERTEX_YPOS] = (int) (numy / denom);

		// Is the intersection along the segments?
		if (
			((m_intersectionPointObject[VERTEX_XPOS] >= m_vertices[VERTEX_A][VERTEX_XPOS]
			&& m_intersectionPointObject[VERTEX_XPOS] <= m_vertices[VERTEX_B][VERTEX_XPOS])
			|| (m_intersectionPointObject[VERTEX_XPOS] <= m_vertices[VERTEX_A][VERTEX_XPOS]
			&& m_intersectionPointObject[VERTEX_XPOS] >= m_vertices[VERTEX_B][VERTEX_XPOS]))
			&& ((m_intersectionPointObject[VERTEX_YPOS] >= m_vertices[VERTEX_A][VERTEX_YPOS]
			&& m_intersectionPointObject[VERTEX_YPOS] <= m_vertices[VERTEX_B][VERTEX_YPOS])
			|| (m_intersectionPointObject[VERTEX_YPOS] <= m_vertices[VERTEX_A][VERTEX_YPOS]
			&& m_intersectionPointObject[VERTEX_YPOS] >= m_vertices[VERTEX_B][VERTEX_YPOS]))
			&& ((m_intersectionPointObject[VERTEX_XPOS] >= m_vertices[VERTEX_C][VERTEX_XPOS]
			&& m_intersectionPointObject[VERTEX_XPOS] <= m_vertices[VERTEX_D][VERTEX_XPOS])
			|| (m_intersectionPointObject[VERTEX_XPOS] <= m_vertices[VERTEX_C][VERTEX_XPOS]
			&& m_intersectionPointObject[VERTEX_XPOS] >= m_vertices[VERTEX_D][VERTEX_XPOS]))
			&& ((m_intersectionPointObject[VERTEX_YPOS] >= m_vertices[VERTEX_C][VERTEX_YPOS]
			&& m_intersectionPointObject[VERTEX_YPOS] <= m_vertices[VERTEX_D][VERTEX_YPOS])
			|| (m_intersectionPointObject[VERTEX_YPOS] <= m_vertices[VERTEX_C][VERTEX_YPOS]
			&& m_intersectionPointObject[VERTEX_YPOS] >= m_vertices[VERTEX_D][VERTEX_YPOS])))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static void sort(int[] a)
	{
		if (a == null || a.length == 0)
		{
			return;
		}
		sortNumbers = a;
		sortNumber = a.length;
		quicksort(0, sortNumber - 1);
	}

	private static void quicksort(int p, int r)
	{
		int i = p;
		int j = r;

		int x = sortNumbers[p + (r - p) / 2];

		while (i <= j)
		{
			while (sortNumbers[i] < x)
			{
				i++;
			}
			while (sortNumbers[j] > x)
			{
				j--;
			}
			if (i <= j)
			{
				exchange(i, j);
				i++;
				j--;
			}
		}

		if (p < j)
		{
			quicksort(p, j);
		}
		if (i < r)
		{
			quicksort(i, r);
		}
	}

	private static void exchange(int i, int j)
	{
		int t = sortNumbers[i];
		sortNumbers[i] = sortNumbers[j];
		sortNumbers[j] = t;
	}

	//==================================================
	public static int getPitchAngleFromCmdDir(int dir)
	{
		return (dir << 5);
	}

	//===================================================
	public static int getCmdDirFromPitchAngle(int pitch)
	{
		return ((pitch + 14) & 0xFF) >> 5;
	}

	//=============================================
	public static int calcTurnAngle(int a, int b)
	{
		int x = (b & 255) - (a & 255);
		if (x >= 0)
		{
			if (x > ANGLE_180)
			{
				x -= ANGLE_360;
			}
		}
		else
		{
			if (x < -ANGLE_180)
			{
				x += ANGLE_360;
			}
		}
		return x;
	}

	/**
	 * Calculates two-dimensional angle between two objects using ATAN()
	 **/
	//================================================
	public static int calcAngle(int[] x, int[] y)
	{
		return (atan(y[VERTEX_XPOS] - x[VERTEX_XPOS], y[VERTEX_YPOS] - x[VERTEX_YPOS]));
	}

	/**
	 * Calculates two-dimensional angle between two objects using ATAN()
	 **/
	//=============================================================
	public static int calcAngle(int x0, int y0, int x1, int y1)
	{
		return (atan(x1 - x0, y1 - y0));
	}

	/**
	 * Calculates two-dimensional (x,y) squared distance between two objects
	 **/
	//===============================================================
	public static int calcHorizontalDistSquared(int[] x, int[] y)
	{
		int dx = y[VERTEX_XPOS] - x[VERTEX_XPOS];
		int dy = y[VERTEX_YPOS] - x[VERTEX_YPOS];
		return ((dx * dx) + (dy * dy));
	}

	/**
	 * Calculates two-dimensional (x,y) squared distance between two objects
	 **/
	//=======================================================================
	public static int calcHorizontalDistSquared(int[] x, int y_x, int y_y)
	{
		int dx = y_x - x[VERTEX_XPOS];
		int dy = y_y - x[VERTEX_YPOS];
		return((dx * dx) + (dy * dy));
	}

	/**
	 * Calculates two-dimensional horizontal distance squared between two objects with individual inputs
	 */
	//===========================================================================
	public static int calcHorizontalDistSquared(int x_x, int x_y, int y_x, int y_y)
	{
		int dx = y_x - x_x;
		int dy = y_y - x_y;
		return((dx * dx) + (dy * dy));
	}

	/**
	 * Calculates two-dimensional distance between two objects by getting squared distance first, then sqrtRout'ing that.
	 **/
	//=============================================================
	public static int calcHorizontalDist(int[] x, int[] y)
	{
		return(sqrtRout(calcHorizontalDistSquared(x, y)));
	}

	/**
	 * Calculates two-dimensional distance between two objects
	 **/
	//===============================================================
	public static int calcHorizontalDist(int[] x, int y_x, int y_y)
	{
		return(sqrtRout(calcHorizontalDistSquared(x, y_x, y_y)));
	}

	/**
	 * Calculates horizontal distance with individual inputs
	 **/
	//===================================================================
	public static int calcHorizontalDist(int x_x, int x_y, int y_x, int y_y)
	{
		return(sqrtRout(calcHorizontalDistSquared(x_x, x_y, y_x, y_y)));
	}

	/**
	 * See if arbitrary point is within a given rectangle
	 *
	 * @param x The x coord to test
	 * @param y The y coord to test
	 *
	 * @param rx The rectangle's x coord
	 * @param ry The rectangle's y coord
	 *
	 * @param rw The rectangle's width
	 * @param rh the rectangle's height
	 */
	//============================================================
	public static boolean rectangleContainsPoint(int x, int y, int rx, int ry, int rw, int rh)
	{
		return(x >= rx && x <= (rx + rw) && y >= ry && y <= (ry + rh));
	}
}
