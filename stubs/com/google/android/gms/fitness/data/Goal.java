// Stand-in for com.google.android.gms.fitness.data.Goal (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: a fitness goal; the tree only passes goal lists around.
package com.google.android.gms.fitness.data;

public class Goal {
}
