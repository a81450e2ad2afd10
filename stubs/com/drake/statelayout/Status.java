// Stand-in for drake StateLayout's Status (com.drake.statelayout, not served).
package com.drake.statelayout;

public enum Status {
}
