"""Writes the content folder's pictures-of-the-day pack: stubs/content/data_pictures_of_the_day/data_pictures_of_the_day.zip
holds data_pictures_of_the_day/<yyyy-MM-dd>.json for each day from 2026-01-01 through 2030-12-31, each listing one
word of the content's topics (data_root/element_words, in turn), whose entry and picture the content holds.
usage: python3 tools/pictures_of_the_day.py   (from the repo root; the output is committed)"""
import datetime, json, os, zipfile

content = 'stubs/content'
topics = os.path.join(content, 'data_root/element_words')
words = [w for name in sorted(os.listdir(topics)) for w in json.load(open(os.path.join(topics, name)))['elementWords']]
first, last = datetime.date(2026, 1, 1), datetime.date(2030, 12, 31)
with zipfile.ZipFile(os.path.join(content, 'data_pictures_of_the_day/data_pictures_of_the_day.zip'), 'w',
                     zipfile.ZIP_DEFLATED) as z:
    z.writestr(zipfile.ZipInfo('data_pictures_of_the_day/', (2024, 1, 1, 0, 0, 0)), '')
    for n in range((last - first).days + 1):
        day = first + datetime.timedelta(days=n)
        entry = zipfile.ZipInfo(f'data_pictures_of_the_day/{day}.json', (2024, 1, 1, 0, 0, 0))
        entry.compress_type = zipfile.ZIP_DEFLATED
        z.writestr(entry, json.dumps({'elementWords': [words[n % len(words)]]}))
