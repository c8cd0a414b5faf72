#!/usr/bin/env python3
"""Placeholder art of Be A Pro and the custom team (menu01-bap.menu): python3 tools/make_bapart.py OUTDIR -> OUTDIR/pack/*.

Plain single-colour images written with the helpers of tools/make_menuart.py:
/news_player.png   the pro in the newspaper; loadNewspaperPlayerImage patches its 31-colour PLTE (data at byte 41)
                   with GameRender.playerCreateKitPalette
/generic.spr       custom badges, one 24x24 frame per badge style (4), 2 palette colours replaced by the kit colours
                   (GameRender.palettiseCustomBadgeLoadSprite); frames in one row like the /mlbNN.spr league badges
news_header.spr    newspaper mastheads, frames 0-19 (slot 60, drawNewspaperHeader / drawNewspaperHeadline)
news_band.spr      newspaper band, frames 0-3 (slot 61)"""
import os
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import make_menuart
import respng

# name, frames, colour, palette colours
ART = [
	("generic.spr", 4 * [(24, 24)], 0x808080, 2),
	("news_header.spr", 20 * [(16, 16)], 0x303030, 1),
	("news_band.spr", 4 * [(8, 6)], 0xA00000, 1),
]


def main():
	pack = os.path.join(sys.argv[1], "pack")
	os.makedirs(pack, exist_ok=True)
	open(os.path.join(pack, "news_player.png"), "wb").write(respng.indexed(40, 60, [[0] * 40] * 60, [0xC0C0C0] * 31))
	for name, frames, colour, colours in ART:
		w, h = sum(f[0] for f in frames), max(f[1] for f in frames)
		open(os.path.join(pack, name), "wb").write(make_menuart.sprite(frames))
		open(os.path.join(pack, name[:-4] + ".png"), "wb").write(respng.indexed(w, h, [[0] * w] * h, [colour] * colours))


if __name__ == "__main__":
	main()
